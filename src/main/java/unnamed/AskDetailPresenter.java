/*
 * Fetches one ask and a page of its replies, the page size fixed at 10, with the result delivered
 * to the callback through BasePresenter.enqueue.
 */
package unnamed;

import org.yy.electrician.discuss.api.DiscussApi;
import org.yy.electrician.discuss.api.bean.AskDetail;

/**
 * An ask with one page (10) of its replies.
 */
public class AskDetailPresenter extends BasePresenter {
    public DiscussApi api = ApiClient.create(DiscussApi.class);

    public void query(String askId, int page, ResultCallback<AskDetail> callback) {
        enqueue(api.detail(page, 10, askId), callback);
    }
}
