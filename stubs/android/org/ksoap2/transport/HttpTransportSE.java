// Stand-in for org.ksoap2 (ksoap2-android, own repository only, not served here): builds the request but
// sends nothing; the gateway always answers that the payment was not made (billing stays unpaid).
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;

import java.io.IOException;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        String method = soapAction.substring(soapAction.lastIndexOf('/') + 1);
        envelope.bodyIn = new SoapObject(soapAction, method + "Result")
                .addProperty("StatusCode", "100")
                .addProperty("StatusDescription", "FAILED: payment not made");
    }
}
