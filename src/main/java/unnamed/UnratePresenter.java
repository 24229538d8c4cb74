/*
 * Sends the delete request that takes back a like on the given id; the caller's callback hears the
 * result.
 */
package unnamed;

import org.yy.electrician.comment.api.RateApi;
import org.yy.electrician.comment.api.bean.RateBody;

/**
 * Takes back a like.
 */
public class UnratePresenter extends BasePresenter {
    public RateApi api = ApiClient.create(RateApi.class);

    public void delete(String id, ResultCallback callback) {
        enqueue(api.delete(new RateBody(id)), callback);
    }
}
