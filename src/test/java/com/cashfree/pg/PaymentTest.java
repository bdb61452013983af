/*
 * Robolectric tests that drive the payment code through real HTTP calls. System properties point
 * the production and sandbox hosts at the two GatewayStandIn URLs, each set up with its own
 * checkout config. Requests run on one single-thread executor, and the Replies queue records every
 * network, payment and failure callback as text, so each test submits work and then reads
 * callbacks in order. The tests cover config lookup, the four subscription payment kinds,
 * reconciliation, offline handling and the UPI intent handler end to end.
 */
package com.cashfree.pg;

import static com.cashfree.pg.core.api.CFSession.Environment.PRODUCTION;
import static com.cashfree.pg.core.api.CFSession.Environment.SANDBOX;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.cashfree.pg.base.IConversion;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.*;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.hidden.network.NetworkService;
import com.cashfree.pg.core.hidden.network.request.*;
import com.cashfree.pg.core.hidden.network.response.models.CheckoutConfigResponse;
import com.cashfree.pg.core.hidden.payment.handler.*;
import com.cashfree.pg.core.hidden.payment.model.request.*;
import com.cashfree.pg.network.ResponseListener;

import gateway.GatewayStandIn;

import java.util.List;
import java.util.concurrent.*;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * The one UPI ID used by every payment in these tests.
     */
    private static final CFSubsUpi UPI = new CFSubsUpi("me@upi");
    /**
     * The uri expected back from a UPI intent payment, which the handler also stores in
     * CFPersistence.
     */
    private static final String URI = "upi://mandate?tr=order_1&pa=me@upi";
    /**
     * One thread, so a test's requests run strictly one after another.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Replies replies = new Replies();
    /**
     * Connectivity comes from Robolectric's shadow ConnectivityManager of the test application.
     */
    private final NetworkService network = new NetworkService(RuntimeEnvironment.getApplication());
    private GatewayStandIn production;
    private GatewayStandIn sandbox;

    @Before
    public void startStandIns() throws Exception {
        // org.json accepts the single-quoted keys and strings. The production config has a full
        // order, a merchant name and one app, while the sandbox config has an empty order and no
        // app list.
        production = new GatewayStandIn(new JSONObject("{'orderDetails':{'orderId':'order_1','orderAmount':9.5},"
                + "'merchantDetails':{'merchantName':'Shop'},'upiApps':['bhim']}"));
        sandbox = new GatewayStandIn(new JSONObject("{'orderDetails':{},'merchantDetails':{'merchantName':'Test Shop'}}"));
        // NetworkRequest looks up "pg.host." plus the URL's host, so these two properties send
        // production and sandbox traffic to the two GatewayStandIn URLs. Each setup overwrites
        // them with the new URLs.
        System.setProperty("pg.host.api.cashfree.com", production.url());
        System.setProperty("pg.host.sandbox.cashfree.com", sandbox.url());
    }

    @After
    public void stopStandIns() {
        production.close();
        sandbox.close();
    }

    private static CFSession session(CFSession.Environment environment) {
        return new CFSession("session_1", "order_1", environment);
    }

    private static <T extends IConversion> InitiateSubsPaymentRequest<T> request(CFSession.Environment environment, T payment) {
        // Every request uses the same session IDs and the platform "android".
        return new InitiateSubsPaymentRequest<>(session(environment), payment, "android");
    }

    private JSONObject data() throws Exception {
        // Skips one leading start and returns the data object of the next response; it fails if an
        // error came instead.
        return replies.next("response").getJSONObject("data");
    }

    private CheckoutConfigResponse config(CFSession.Environment environment) throws Exception {
        // The payment's session sets the environment, so the same call reaches either the
        // production or the sandbox host.
        new CheckoutConfigNetworkRequest(executor).execute(new CFSubsUpiPayment(session(environment), UPI, "android"),
                network, replies);
        return CheckoutConfigResponse.GET(replies.next("response"));
    }

    @Test
    public void checkoutConfigComesFromTheEnvironmentsHost() throws Exception {
        // Production's config gives Shop, order_1 and its one app; the sandbox call that follows
        // gives Test Shop.
        CheckoutConfigResponse config = config(PRODUCTION);
        assertEquals("Shop", config.getMerchantInfo().getMerchantName());
        assertEquals("order_1", config.getOrderDetails().getOrderId());
        assertEquals(List.of("bhim"), config.getQuickUPIApps().getAppNames());
        assertEquals("Test Shop", config(SANDBOX).getMerchantInfo().getMerchantName());
    }

    @Test
    public void configMissingAPartIsLoggedAndKeepsEarlierParts() throws Exception {
        // Without merchantDetails, the order part is still read and kept.
        CheckoutConfigResponse config = CheckoutConfigResponse.GET(new JSONObject("{'orderDetails':{'orderId':'o'}}"));
        assertEquals("o", config.getOrderDetails().getOrderId());
        // Here orderDetails is missing, and the merchant name stays null although merchantDetails
        // is present. The test therefore expects parsing to stop at the first missing part, with
        // each of the two calls logging once.
        config = CheckoutConfigResponse.GET(new JSONObject("{'merchantDetails':{'merchantName':'m'}}"));
        assertNull(config.getMerchantInfo().getMerchantName());
        assertEquals(2, ShadowLog.getLogsForTag("CheckoutConfigResponse").size());
    }

    @Test
    public void subscriptionPaymentsArePostedAndOnlyUpiBodiesLogged() throws Exception {
        // Card and net banking replies carry a url made of the answering host's URL plus
        // /auth/order_1, which shows which environment was chosen.
        new SubsCardNetworkRequest(executor).execute(request(PRODUCTION,
                new SubsCardPaymentRequest("4111111111111111", "A Person", "12", "30", "123")), network, replies);
        assertEquals(production.url() + "/auth/order_1", data().getString("url"));
        new SubsNetBankingNetworkRequest(executor).execute(request(SANDBOX,
                new SubsNetBankingPaymentRequest("3044")), network, replies);
        assertEquals(sandbox.url() + "/auth/order_1", data().getString("url"));
        new SubsUpiCollectNetworkRequest(executor).execute(request(SANDBOX,
                new SubsUpiCollectPaymentRequest(UPI)), network, replies);
        assertEquals("me@upi", data().getString("upi_id"));
        new SubsUpiIntentNetworkRequest(executor).execute(request(PRODUCTION,
                new SubsUpiIntentPaymentRequest(UPI)), network, replies);
        assertEquals(URI, data().getString("uri"));
        // Expects only the UPI collect and intent bodies in the log; the card and net banking
        // bodies must not appear.
        assertEquals(2, ShadowLog.getLogs().stream().filter(log -> log.msg.contains("payment_method")).count());
    }

    @Test
    public void reconciliationIsPendingOnlyOnTheHostThatSawTheOrder() throws Exception {
        new SubsUpiIntentNetworkRequest(executor).execute(request(SANDBOX,
                new SubsUpiIntentPaymentRequest(UPI)), network, replies);
        // Consumes the intent reply so that the next read belongs to the reconciliation.
        data();
        new SubsReconNetworkRequest(executor).execute(session(SANDBOX), network, replies);
        // The sandbox host saw the order and reports it PENDING. Production never saw it, so it
        // answers with an error code.
        assertEquals("PENDING", replies.next("response").getString("status"));
        new SubsReconNetworkRequest(executor).execute(session(PRODUCTION), network, replies);
        assertEquals("order_not_found", replies.next("error").getString("code"));
    }

    @Test
    public void noNetworkDetailsOrNetworkSendsNothing() throws Exception {
        // Null network details fail at once on the calling thread, before anything is queued.
        assertThrows(NullPointerException.class,
                () -> new SubsReconNetworkRequest(executor).execute(session(PRODUCTION), null, replies));
        // Removing the active network makes NetworkService report no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new SubsReconNetworkRequest(executor).execute(session(PRODUCTION), network, replies);
        // The error comes first: onStart, which precedes any sending, never ran.
        assertTrue(replies.next().matches("error .*Network not connected.*"));
    }

    /** Pays through the handler; returns the first callback and the analytics events logged. */
    private String pay(CFSession.Environment environment) throws Exception {
        // Failures go to the same Replies queue as every other callback.
        CFSubscriptionCallbackUtil.setCallback(replies);
        // Cleared so the URL checks see only what this payment stored.
        CFPersistence.getInstance().storeURL(null);
        // The handler gets the same Replies object as its payment listener, so its first callback
        // is what next returns.
        CFSubsUpiIntentPaymentHandler.GET(new CFSubsUpiPayment(session(environment), UPI, "android"), network)
                .initiatePayment(replies);
        // The event names come from AnalyticsUtil's debug lines, in logging order, trimmed to the
        // form the tests compare.
        return replies.next() + " " + ShadowLog.getLogsForTag("AnalyticsUtil").stream()
                .map(log -> log.msg.split(" ")[0].substring(32)).collect(Collectors.joining(","));
    }

    @Test
    public void upiIntentPaymentInProductionOpensTheUpiApp() throws Exception {
        // Production ends in the intent callback with the UPI ID and uri after three events, and
        // the uri is stored.
        assertEquals("intent me@upi " + URI + " INITIATED,API_INITIATED,API_SUCCESSFUL", pay(PRODUCTION));
        assertEquals(URI, CFPersistence.getInstance().getURL());
    }

    @Test
    public void upiIntentPaymentInSandboxAsksForWebVerification() throws Exception {
        // Sandbox ends in the verification callback instead, after a fourth event, VERIFY_SENT,
        // and still stores the uri.
        assertEquals("verification INITIATED,API_INITIATED,API_SUCCESSFUL,VERIFY_SENT", pay(SANDBOX));
        assertEquals(URI, CFPersistence.getInstance().getURL());
    }

    @Test
    public void failedUpiIntentPaymentReachesTheFailureCallback() throws Exception {
        // With production closed the connection fails, so the registered failure callback fires
        // and the last event is FAILURE.
        production.close();
        assertTrue(pay(PRODUCTION).matches("failure .* INITIATED,API_INITIATED,FAILURE"));
    }

    /** Records each callback of the payment code as a line of text. */
    public static final class Replies extends LinkedBlockingQueue<String> implements ResponseListener,
            InitiatePaymentListener, CFSubscriptionCallbackUtil.CFSubscriptionCallback {

        /**
         * Each callback adds one line that starts with the word next(kind) checks for.
         */
        public void onStart() {
            add("start");
        }

        public void onResponse(JSONObject response) {
            add("response " + response);
        }

        public void onError(JSONObject error) {
            add("error " + error);
        }

        public void onSubsUpiIntent(String upiId, String uri) {
            add("intent " + upiId + " " + uri);
        }

        public void onSubsWebVerification() {
            add("verification");
        }

        public void onFailure(CFErrorResponse error) {
            add("failure " + error.getMessage());
        }

        /** Waits for the next callback, running what is posted to the UI thread. */
        public String next() throws Exception {
            // 500 rounds of a 20 ms poll give roughly ten seconds before the test fails.
            for (int i = 0; i < 500; i++) {
                // Idling the main looper lets callbacks posted through ThreadUtil run and reach
                // the queue.
                shadowOf(Looper.getMainLooper()).idle();
                String event = poll(20, TimeUnit.MILLISECONDS);
                if (event != null) {
                    return event;
                }
            }
            throw new AssertionError("no callback came");
        }

        public JSONObject next(String kind) throws Exception {
            String event = next();
            // Only one start is skipped; a second start would fail the check below.
            event = event.equals("start") ? next() : event;
            assertTrue(event, event.startsWith(kind + " "));
            // For the event "response {...}" and kind "response", substring(9) leaves just the
            // JSON text.
            return new JSONObject(event.substring(kind.length() + 1));
        }
    }
}
