/*
 * Builds one shared Retrofit instance the first time create is called and makes every later
 * service interface from it. The method is synchronized, so concurrent first calls cannot build
 * two clients. The interceptor reads MAppliction.userToken on each request, so a token set or
 * cleared after the client exists still applies to the next call without rebuilding. Responses are
 * parsed by Gson and callbacks are posted to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.yy.electrician.R;
import org.yy.electrician.base.MAppliction;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client: base URL from the api_base_url setting, JSON through Gson, the stored token
 * sent as the "token" header with each call, callbacks on the main thread.
 */
public class ApiClient {
    public static Retrofit retrofit;

    public static synchronized <T> T create(Class<T> api) {
        // The base URL is read from resources only here, once; AppContext.init must have run
        // before the first create, as getString uses the stored context.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request().newBuilder();
                    // A null or empty token sends no header at all rather than an empty one.
                    if (!TextUtils.isEmpty(MAppliction.userToken)) {
                        request.header("token", MAppliction.userToken);
                    }
                    return chain.proceed(request.build());
                }
            }).build();
            // Posting to the main looper lets callbacks, such as those in BasePresenter.enqueue,
            // touch views directly.
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppContext.getString(R.string.api_base_url))
                    .client(client)
                    .callbackExecutor(handler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(api);
    }
}
