/*
 * Holds the parsed checkout configuration as three sub-models that are created empty in the
 * constructor and filled in place by fromJSONObject. GET is the usual entry point: it builds an
 * instance and parses the given object in one step.
 */
package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.core.hidden.utils.StringUtils;

import com.cashfree.pg.base.IConversion;
import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.core.hidden.network.response.ISerializable;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.QuickUPIApps;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckoutConfigResponse implements ISerializable, IConversion {

    /**
     * All three fields are final and created in the constructor, so the getters never return null,
     * even after a failed parse.
     */
    private final OrderDetails orderDetails;
    private final MerchantInfo merchantInfo;
    private final QuickUPIApps quickUPIApps;

    public CheckoutConfigResponse() {
        this.orderDetails = new OrderDetails();
        this.merchantInfo = new MerchantInfo();
        this.quickUPIApps = new QuickUPIApps();
    }

    public static CheckoutConfigResponse GET(JSONObject object) {
        CheckoutConfigResponse checkoutConfigResponse = new CheckoutConfigResponse();
        checkoutConfigResponse.fromJSONObject(object);
        return checkoutConfigResponse;
    }

    @Override
    public void fromJSONObject(JSONObject jsonObject) {
        try {
            // optJSONObject yields null when the key is missing or not an object, and that null is
            // what the sub-model receives.
            orderDetails.fromJSONObject(jsonObject.optJSONObject("orderDetails"));
            // Merchant data is read from the merchantDetails key.
            merchantInfo.fromJSONObject(jsonObject.optJSONObject("merchantDetails"));
            // QuickUPIApps reads from the whole response object rather than from a nested key.
            quickUPIApps.fromJSONObject(jsonObject);

        } catch (Exception e) {
            // Any exception, a null jsonObject included, is logged and swallowed. Sub-models
            // parsed before the failure keep their data, and the rest stay as constructed.
            StringUtils.logException(e, new StringBuilder("Parsing CheckoutConfigResponse Error : "), CFLoggerService.getInstance(), "CheckoutConfigResponse");
        }
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public QuickUPIApps getQuickUPIApps() {
        return quickUPIApps;
    }

    @Override
    public JSONObject toJSON() {
        return new JSONObject();
    }

    @Override
    public Map<String, String> toMap() {
        return new HashMap<>();
    }
}
