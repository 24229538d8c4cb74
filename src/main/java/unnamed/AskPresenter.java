/*
 * Deletes an ask by sending its id wrapped in an ID body; the outcome reaches the callback through
 * enqueue.
 */
package unnamed;

import org.yy.electrician.base.api.bean.ID;
import org.yy.electrician.discuss.api.DiscussApi;

/**
 * Deletes one's own ask.
 */
public class AskPresenter extends BasePresenter {
    public DiscussApi api = ApiClient.create(DiscussApi.class);

    public void delete(String askId, ResultCallback callback) {
        enqueue(api.delete(new ID(askId)), callback);
    }
}
