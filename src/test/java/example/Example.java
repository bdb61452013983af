package example;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.n_2;

import app.camera.bridge.CameraInfoBridge;
import app.camera.bridge.CleanupCallback;
import camera.CloseEvent;
import processing.*;

import com.cashfree.pg.PaymentTest.Replies;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.*;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.hidden.network.NetworkService;
import com.cashfree.pg.core.hidden.network.request.CheckoutConfigNetworkRequest;
import com.cashfree.pg.core.hidden.network.response.models.CheckoutConfigResponse;
import com.cashfree.pg.core.hidden.payment.handler.CFSubsUpiIntentPaymentHandler;

import gateway.GatewayStandIn;

import java.util.HashMap;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The library's caller: pays a UPI intent subscription, reads the checkout config, closes a camera stream. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        GatewayStandIn gateway = new GatewayStandIn(new JSONObject(
                "{'orderDetails':{},'merchantDetails':{'merchantName':'Example Shop'},'upiApps':['bhim']}"));
        System.setProperty("pg.host.api.cashfree.com", gateway.url());
        System.setProperty("pg.host.sandbox.cashfree.com", gateway.url());
        NetworkService networkService = new NetworkService(RuntimeEnvironment.getApplication());
        Replies replies = new Replies();
        CFSubscriptionCallbackUtil.setCallback(replies);
        for (CFSession.Environment environment : CFSession.Environment.values()) {
            CFSubsUpiPayment payment = new CFSubsUpiPayment(new CFSession("session_42", "order_42", environment),
                    new CFSubsUpi("buyer@upi"), "android");
            CFSubsUpiIntentPaymentHandler.GET(payment, networkService).initiatePayment(replies);
            System.out.println(environment + ": " + replies.next() + ", stored " + CFPersistence.getInstance().getURL());
            new CheckoutConfigNetworkRequest(Executors.newSingleThreadExecutor()).execute(payment, networkService, replies);
            CheckoutConfigResponse config = CheckoutConfigResponse.GET(replies.next("response"));
            System.out.println("Config: " + config.getMerchantInfo().getMerchantName() + ", "
                    + config.getQuickUPIApps().getAppNames());
        }
        gateway.close();

        // The n_2 returns 1_700_000_000 from c() and the e0_2 from b().
        CameraInfoBridge info = new CameraInfoBridge(new n_2(new e0_2(), 1_700_000_000L));
        System.out.println("Camera timestamp " + info.getTimestamp() + ", rotation " + info.getRotationDegrees());
        CameraStream stream = new CameraStream();
        CameraSession session = new CameraSession(new HashMap<>(), new CaptureController());
        // The session map starts with exactly one entry, the stream's surface, so the count
        // printed after cleanup shows whether that entry was removed.
        session.outputSurfaces.put(stream, new Surface(new SurfaceTexture(1)));
        // The controller is marked ready by setting its field directly before the callback runs.
        session.captureController.ready = true;
        new CleanupCallback(session, stream, 1).accept(new CloseEvent());
        System.out.println("Stream closed " + stream.closed + ", surfaces left " + session.outputSurfaces.size());
    }
}
