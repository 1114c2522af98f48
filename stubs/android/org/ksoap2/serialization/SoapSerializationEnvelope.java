// Stand-in for org.ksoap2 (ksoap2-android, own repository only, not served here): builds the request but
// sends nothing; the gateway always answers that the payment was not made (billing stays unpaid).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public Object getResponse() {
        return bodyIn;
    }
}
