package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.yy.electrician.base.api.BaseResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a presenter's calls and keeps them until they end, so onUnsubscribe can cancel them.
 */
public class BasePresenter {
    public List<Call> calls = new ArrayList<>();

    /**
     * Code 0 hands data to onSuccess; any other code, an HTTP error or a failed connection hands
     * the message to onError. A cancelled call reports nothing.
     */
    @SuppressWarnings("unchecked")
    public void enqueue(Call call, final ResultCallback callback) {
        calls.add(call);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                calls.remove(call);
                BaseResponse body = response.body();
                if (body == null) {
                    callback.onError(response.code() + " " + response.message());
                } else if (body.code == 0) {
                    callback.onSuccess(body.data);
                } else {
                    callback.onError(body.msg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                calls.remove(call);
                if (!call.isCanceled()) {
                    callback.onError(String.valueOf(t.getMessage()));
                }
            }
        });
    }

    public void onUnsubscribe() {
        for (Call call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
