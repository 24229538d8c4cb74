package unnamed;

import org.yy.electrician.comment.api.ReportApi;
import org.yy.electrician.comment.api.bean.ReportBody;

/**
 * Reports a comment or an ask of question qId.
 */
public class ReportPresenter extends BasePresenter {
    public ReportApi api = ApiClient.create(ReportApi.class);

    public void report(String cId, String qId, ResultCallback callback) {
        enqueue(api.report(new ReportBody(cId, qId)), callback);
    }
}
