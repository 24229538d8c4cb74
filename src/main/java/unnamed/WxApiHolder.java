package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.yy.electrician.R;

/**
 * The app's one IWXAPI, made on first use with the app id of R.string.wx_app_id and registered
 * with WeChat.
 */
public class WxApiHolder {
    public static IWXAPI api;

    public static synchronized IWXAPI getApi() {
        if (api == null) {
            Context context = AppContext.getContext();
            String appId = context.getString(R.string.wx_app_id);
            api = WXAPIFactory.createWXAPI(context, appId, false);
            api.registerApp(appId);
        }
        return api;
    }
}
