// Stand-in for org.ksoap2 (ksoap2-android, own repository only, not served here): builds the request but
// sends nothing; the gateway always answers that the payment was not made (billing stays unpaid).
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public final int version;
    public Object bodyIn;
    public Object bodyOut;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
