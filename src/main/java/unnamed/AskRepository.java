package unnamed;

import java.util.List;

import org.yy.electrician.discuss.api.DiscussApi;
import org.yy.electrician.discuss.api.bean.Ask;

/**
 * One page (10) of the current subject's asks under a filter, e.g. "mine".
 */
public class AskRepository extends BasePresenter {
    public DiscussApi api = ApiClient.create(DiscussApi.class);

    public void query(String filter, int page, ResultCallback<List<Ask>> callback) {
        enqueue(api.get(filter, page, 10, PreferenceUtil.getInt("subject_id")), callback);
    }
}
