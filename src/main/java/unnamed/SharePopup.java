/*
 * A full-width popup that lists two share targets in a horizontal RecyclerView and has a cancel
 * button. Picking a target calls share with the matching WeChat scene. share closes the popup and
 * checks that WeChat is installed before it sends a web-page message built from the title,
 * description and url given at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.Arrays;

import org.yy.electrician.R;
import org.yy.electrician.view.textmenu.TextAdapter;

/**
 * Bottom popup that shares a web page (title, description, url) to a WeChat friend or to Moments.
 */
public class SharePopup extends PopupWindow {

    public String title, description, url;

    public SharePopup(Activity activity, String title, String description, String url) {
        // The trailing true makes the popup focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.view_popup_horizontal_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.title = title;
        this.description = description;
        this.url = url;
        View root = getContentView();
        TextAdapter adapter = new TextAdapter();
        // The order matters: index 0 must be the friend entry and index 1 the Moments entry, to
        // match the mapping in onTextClick.
        adapter.items = Arrays.asList(activity.getString(R.string.share_wechat), activity.getString(R.string.share_moments));
        adapter.listener = new OnTextClickListener() {
            @Override
            public void onTextClick(int position) {
                // Position 0 sends to a chat session; any other position sends to the timeline.
                share(position == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
            }
        };
        RecyclerView list = root.findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void share(int scene) {
        // Dismissed first, so the popup closes even when WeChat is missing and nothing is sent.
        dismiss();
        if (!WxApiHolder.getApi().isWXAppInstalled()) {
            AppContext.showToast(R.string.wx_uninstall);
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current millisecond time, so shares made at different moments
        // carry different transactions.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        WxApiHolder.getApi().sendReq(req);
    }
}
