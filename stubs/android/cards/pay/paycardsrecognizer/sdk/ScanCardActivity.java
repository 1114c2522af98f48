// Stand-in for the card scanner (cards.pay:paycardsrecognizer, own repository only, not served here):
// a camera service, so the scan screen closes at once as cancelled and no Card is ever returned.
package cards.pay.paycardsrecognizer.sdk;

import android.app.Activity;
import android.os.Bundle;

public class ScanCardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
