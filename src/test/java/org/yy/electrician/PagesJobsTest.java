/*
 * Drives feedback, buying, study and web pages, text size, more settings and the update flow
 * against a stub server started for each test, using a plain Activity as the host that starts
 * pages. The test subscribes to UpdateEvent, BuyResult and StudyItem on the EventBus and records
 * them in order in posted, which assertions read through last(). UpdateManager's singleton is
 * cleared before each test so status does not carry over. opened turns the intent a screen just
 * started into a set-up activity of the expected class.
 */
package org.yy.electrician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.electrician.TestSupport.installWeChat;
import static org.yy.electrician.TestSupport.replyFromWeChat;
import static org.yy.electrician.TestSupport.signIn;
import static org.yy.electrician.TestSupport.startServer;
import static org.yy.electrician.TestSupport.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.buy.BuyActivity;
import org.yy.electrician.buy.api.bean.BuyResult;
import org.yy.electrician.exam.bean.StudyItem;
import org.yy.electrician.fb.FeedBackActivity;
import org.yy.electrician.settings.AboutActivity;
import org.yy.electrician.settings.MoreSettingActivity;
import org.yy.electrician.size.SizeSettingActivity;
import org.yy.electrician.stubserver.StubServer;
import org.yy.electrician.web.StudyActivity;
import org.yy.electrician.web.WebActivity;
import org.yy.electrician.wxapi.WXEntryActivity;

import unnamed.DataManager;
import unnamed.PreferenceUtil;
import unnamed.RateDialog;
import unnamed.UpdateEvent;
import unnamed.UpdateManager;
import unnamed.WxApiHolder;

/** The feedback, buy, web, study, text size, more settings and update jobs. */
@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {
    StubServer server;
    Application app = RuntimeEnvironment.getApplication();
    Activity host;
    /**
     * Copy-on-write because subscribers run on whatever thread posts, which can be a background
     * thread while waitFor reads on the test thread.
     */
    List<Object> posted = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Clearing the instance makes getInstance build a fresh manager, so earlier tests' status
        // cannot leak in.
        UpdateManager.instance = null;
        host = Robolectric.setupActivity(Activity.class);
        // The three @Subscribe methods below make this registration valid; tearDown unregisters,
        // so only the current test's instance receives events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The field is null when a test has stopped the server itself and cleared it.
        if (server != null) {
            server.stop();
        }
    }

    @Subscribe
    public void on(UpdateEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void on(BuyResult result) {
        posted.add(result);
    }

    @Subscribe
    public void on(StudyItem item) {
        posted.add(item);
    }

    Object last() {
        // Throws on an empty list, so callers assert or wait for an event first.
        return posted.get(posted.size() - 1);
    }

    /** Opens the activity that `from` has just started, as Android would. */
    <T extends Activity> T opened(Activity from, Class<T> cls) {
        // Consumes the host's next started intent and fails if it names another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackIsSentAndFinishesButEmptyTextIsRefused() throws Exception {
        signIn(server);
        // 7L is the question id; the page shows the question text with its HTML tags stripped.
        FeedBackActivity.startActivity(host, 7L, "<b>接地电阻</b>");
        FeedBackActivity page = opened(host, FeedBackActivity.class);
        assertEquals("接地电阻", page.binding.questionTV.getText().toString());

        // Text made only of spaces counts as empty: the page toasts and sends no report.
        page.binding.edit.setText("   ");
        page.binding.confirmBtn.performClick();
        assertEquals(app.getString(R.string.feedback_empty), toast());
        assertTrue(server.reports.isEmpty());

        page.binding.edit.setText("答案有误");
        // The counter shows the 4 characters typed against the 200 limit.
        assertEquals("4/200", page.binding.textNum.getText().toString());
        page.binding.confirmBtn.performClick();
        // The report goes over the network, so the page's finish is polled for.
        waitFor(page::isFinishing);
        // The id reaches the server as the string "7".
        assertEquals("7", server.reports.get(0).qId);
        assertEquals("答案有误", server.reports.get(0).content);
    }

    @Test
    public void buyListsGoodsAndOnlyAPaidOrderUpdatesTheUser() throws Exception {
        int port = server.port();
        signIn(server);
        // The server is stopped after sign-in so that loading the goods fails and retry appears.
        server.stop();
        BuyActivity page = Robolectric.buildActivity(BuyActivity.class).setup().get();
        waitFor(() -> page.binding.retryButton.getVisibility() == View.VISIBLE);
        // The restarted server is a new instance, so sign-in is repeated on it.
        server = new StubServer().start(port);
        signIn(server);
        page.binding.retryButton.performClick();
        // Retry shows progress before the reply arrives.
        assertEquals(View.VISIBLE, page.binding.progressBar.getVisibility());
        // The adapter exists only once the goods have arrived.
        waitFor(() -> page.adapter != null);
        assertEquals(2, page.adapter.getItemCount());
        // One of the two goods is selected when the list opens, and its price shows.
        assertEquals("¥39.9", page.binding.priceTextView.getText().toString());
        // Measuring and laying out by hand makes the RecyclerView create its child rows, so
        // getChildAt(1) is not null.
        page.binding.recyclerView.measure(1080, 1920);
        page.binding.recyclerView.layout(0, 0, 1080, 1920);
        page.binding.recyclerView.getChildAt(1).findViewById(R.id.checkbox).performClick();
        // Checking the second good moves the price to that good's price.
        assertEquals("¥99", page.binding.priceTextView.getText().toString());

        page.binding.payButton.performClick();
        // Without WeChat installed, paying only toasts and no order reaches the server.
        assertEquals(app.getString(R.string.wx_uninstall), toast());
        assertTrue(server.orders.isEmpty());

        installWeChat();
        // Records what BuyActivity hands to WeChat's api, which sends it on.
        IWXAPI wechat = WxApiHolder.getApi();
        List<Object> sent = new CopyOnWriteArrayList<>();
        // The proxy forwards every call to the real api and records the argument of each sendReq.
        WxApiHolder.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[] {IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add(args[0]);
                    return method.invoke(wechat, args);
                });
        page.binding.payButton.performClick();
        // orderId is set once the server returns the order, and the pay request is sent after
        // that.
        waitFor(() -> page.orderId != null);
        // The pay request names WXEntryActivity as the class WeChat answers through.
        assertEquals(WXEntryActivity.class.getName(), ((PayReq) sent.get(0)).options.callbackClassName);
        // WeChat's pay reply (a PayResp's errCode starts at ERR_OK).
        replyFromWeChat(new PayResp());
        // A success reply alone is not enough: while the server still holds the order as unpaid,
        // the page toasts, sets no user and posts no BuyResult.
        waitFor(() -> app.getString(R.string.order_unpaid).equals(toast()));
        assertNull(MAppliction.user);
        assertTrue(posted.isEmpty());

        // markPaid returns true when the server knows the order id.
        assertTrue(server.markPaid(page.orderId));
        replyFromWeChat(new PayResp());
        waitFor(() -> !posted.isEmpty());
        // Once the order is paid, the same reply leads to a posted BuyResult, a lifetime user and
        // the page finishing.
        assertTrue(((BuyResult) last()).pay_status);
        assertTrue(MAppliction.user.forever);
        assertTrue(page.isFinishing());
    }

    @Test
    public void studyGoesPreviousAndNextAndKeepsTheLastRead() {
        // Page 3 of the bundled study pages opens; its index is stored as 2, one less than the
        // page number.
        StudyActivity.startActivity(host, "file:///android_asset/study/3.html");
        StudyActivity page = opened(host, StudyActivity.class);
        assertEquals("常用电工仪表", page.binding.titleText.getText().toString());
        assertEquals(2, PreferenceUtil.getInt("last_study_index"));

        // Next loads page 4 and posts that page's StudyItem.
        page.binding.nextButton.performClick();
        assertEquals("file:///android_asset/study/4.html", shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals("电气防火", ((StudyItem) last()).title);
        // The last item has no next.
        assertFalse(page.binding.nextButton.isEnabled());

        // Two steps back from page 4 reach page 2, stored as index 1.
        page.binding.prevButton.performClick();
        page.binding.prevButton.performClick();
        assertEquals(1, PreferenceUtil.getInt("last_study_index"));
        assertEquals("触电急救", ((StudyItem) last()).title);
        assertTrue(page.binding.prevButton.isEnabled());
    }

    @Test
    public void aboutOpensThePrivacyPageWithItsTitle() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        about.binding.privacyButton.performClick();
        WebActivity page = opened(about, WebActivity.class);
        // The privacy page loads in the web page, where next is hidden.
        assertEquals("https://electrician.example/public/v2/privacy.html", shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.binding.nextButton.getVisibility());
        // Calls the chrome client's onReceivedTitle by hand, as the WebView would when a page
        // loads; the title bar takes that title.
        shadowOf(page.binding.webView).getWebChromeClient().onReceivedTitle(page.binding.webView, "隐私政策");
        assertEquals("隐私政策", page.binding.titleText.getText().toString());
        // Back finishes the web page.
        page.binding.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void textSizeChoiceIsStoredAndSized() {
        SizeSettingActivity page = Robolectric.setupActivity(SizeSettingActivity.class);
        // Medium until a size is chosen.
        assertEquals(18f, page.binding.sampleText1.getTextSize(), 0.01);
        page.binding.smallButton.performClick();
        // Small shrinks the sample to 16; a new DataManager reads the stored choice and gives a
        // body size of 12.
        assertEquals(16f, page.binding.sampleText1.getTextSize(), 0.01);
        assertEquals(12f, new DataManager().getBodySize(), 0.01);
        page.binding.largeButton.performClick();
        // The choice is stored as DataManager.LARGE, and the app-wide dataManager follows it with
        // a subtitle size of 19.
        assertEquals(DataManager.LARGE, PreferenceUtil.getInt("text_size"));
        assertEquals(19f, MAppliction.dataManager.getSubtitleSize(), 0.01);
    }

    @Test
    public void moreSettingsSwitchShareAndRate() {
        MoreSettingActivity page = Robolectric.setupActivity(MoreSettingActivity.class);
        page.binding.personalizeSwitch.performClick();
        // The read defaults to true, so false proves the switch wrote the key.
        assertFalse(PreferenceUtil.getBoolean("personalize", true));

        page.binding.shareBtn.performClick();
        assertTrue(page.sharePopup.isShowing());
        // No WeChat to share to: a toast.
        page.sharePopup.share(0);
        assertEquals(app.getString(R.string.wx_uninstall), toast());

        page.binding.rateBtn.performClick();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        // The positive button opens the app's store listing, started from posted work, so the
        // looper is idled before the intent is read.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=org.yy.electrician", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateChecksDownloadsAndOffersTheInstall() throws Exception {
        MoreSettingActivity page = Robolectric.setupActivity(MoreSettingActivity.class);
        TextView label = page.binding.updateStatusText;
        page.binding.updateBtn.performClick();
        // The label changes at once on the first tap, before any reply.
        assertEquals(app.getString(R.string.checking), label.getText().toString());
        // The check's reply comes on a network thread; status 3 goes with the update_available
        // label.
        waitFor(() -> UpdateManager.getInstance().getStatus() == 3);
        assertEquals(app.getString(R.string.update_available), label.getText().toString());

        // A second tap, with a release known, starts the download.
        page.binding.updateBtn.performClick();
        assertEquals(app.getString(R.string.downloading), label.getText().toString());
        // The download ends on its own thread; the label follows on the main one.
        waitFor(() -> app.getString(R.string.downloaded).equals(label.getText().toString())
                && last() instanceof UpdateEvent && ((UpdateEvent) last()).getType() == 5);
        // The install prompt's event: type 5 with the apk (MainActivity waits for it).
        UpdateEvent done = (UpdateEvent) last();
        assertEquals(5, done.getType());
        // A non-empty file at the apk's path shows that the download wrote data.
        assertTrue(new File(done.getApkInfo().getPath()).length() > 0);

        // A third tap, once downloaded, starts the install as an ACTION_VIEW of the apk's MIME
        // type.
        page.binding.updateBtn.performClick();
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void updateLabelsForNoReleaseAndFailure() throws Exception {
        MoreSettingActivity page = Robolectric.setupActivity(MoreSettingActivity.class);
        // With no release the server's data is null, which VersionChecker routes to
        // onLatestVersion; the label returns to check_update.
        server.release = null;
        page.binding.updateBtn.performClick();
        waitFor(() -> posted.size() == 2);
        assertEquals(app.getString(R.string.check_update), page.binding.updateStatusText.getText().toString());

        // With the server gone the check fails (VersionChecker reports -1), status becomes 4, and
        // tearDown skips the stop because the field is null.
        server.stop();
        server = null;
        page.binding.updateBtn.performClick();
        waitFor(() -> UpdateManager.getInstance().getStatus() == 4);
        assertEquals(app.getString(R.string.update_failed), page.binding.updateStatusText.getText().toString());
    }
}
