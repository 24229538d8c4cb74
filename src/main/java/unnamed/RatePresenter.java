/*
 * Sends a like for the comment or ask with the given id through RateApi, handing the call and the
 * callback to the inherited enqueue.
 */
package unnamed;

import org.yy.electrician.comment.api.RateApi;
import org.yy.electrician.comment.api.bean.RateBody;

/**
 * Likes a comment or an ask.
 */
public class RatePresenter extends BasePresenter {
    public RateApi api = ApiClient.create(RateApi.class);

    public void rate(String id, ResultCallback callback) {
        enqueue(api.add(new RateBody(id)), callback);
    }
}
