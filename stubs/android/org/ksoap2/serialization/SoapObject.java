// Stand-in for org.ksoap2 (ksoap2-android, own repository only, not served here): builds the request but
// sends nothing; the gateway always answers that the payment was not made (billing stays unpaid).
package org.ksoap2.serialization;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final StringBuilder properties = new StringBuilder();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.append(name).append('=').append(value).append("; ");
        return this;
    }

    @Override
    public String toString() {
        return name + "{" + properties + "}";
    }
}
