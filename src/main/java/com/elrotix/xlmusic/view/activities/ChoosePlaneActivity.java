/*
 * Lets a member pick a subscription plan, choose a saved card, confirm and post the purchase, or
 * cancel the current plan, and also holds mobile-money request code. onResume fetches the plan
 * list each time the screen shows; tapping a plan row writes its id, price and a label into the
 * activity fields planeid, planeprise and planetype, which the subscribe button and the card list
 * read later. The subscribe button opens a bottom sheet that loads saved cards; picking a card
 * opens a confirmation dialog whose confirm button calls purchasePlaneAPI. Other methods build
 * SOAP XML through ksoap2 or by string concatenation, post it and log the parsed status, while
 * generateCheckSum asks a second web API and, on a success code, records the purchase with the
 * returned telecom id. Every Retrofit call shows and dismisses the shared
 * MainActivity.progressBar.
 */
package com.elrotix.xlmusic.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.getplaneresponse.GetPlaneResponse;
import com.elrotix.xlmusic.response.getplaneresponse.GetPlaneResponse_Payload;
import com.elrotix.xlmusic.response.paymentgetway.getcardresponse.GetCardResponse;
import com.elrotix.xlmusic.response.paymentgetway.getcardresponse.GetCardResponse_Payload;
import com.elrotix.xlmusic.response.pegasusresponse.PegasusResponse;
import com.elrotix.xlmusic.response.success_Response.Success_Response;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity's fields double as shared state: the two inner adapters and the dialogs read and
 * write them, so a selection made in one list changes what a later click in another dialog sends.
 */
public class ChoosePlaneActivity extends AppCompatActivity {
    ImageView img_homeasup;
    TextView toolbar_title,txt_cancelplane;
    TextView btn_subscribe;
    /**
     * planeid and planetype stay null until a plan row is tapped in OffersRecyclerViewAdapter; the
     * subscribe button and the card row click both check planeid before going further.
     */
    String planeid = null, planetype = null;
    /**
     * Set in the same plan-row click as planeid, so it is non-null whenever planeid is non-empty,
     * which is the only time the subscribe handler unboxes it.
     */
    Double planeprise = null;
    RecyclerView rv_plane_list;
    /**
     * Kept as a field so that the card adapter's row click and the add-card row can dismiss the
     * sheet that ChoosePlaylistSource opened.
     */
    BottomSheetDialog dialogplaylistsource;
    RecyclerView rv_cardlist;
    /**
     * Inserted as the DigitalSignature value by CallWebService and by pagpayapicall.
     */
    String encryptedMessage;
    String decryptedMessage;
    /**
     * Holds the last number read from the mobile-money field in ChoosePaymentTypeDialog.
     */
    String test;
    /**
     * Default transaction values that CallWebService and pagpayapicall read when building a
     * PostTransaction request; they are plain strings, including the amount.
     */
    String fromtelicome = "MTN", totelicome = "MTN", Telecom = "MTN",
            PaymentCode = "1", VendorCode = "VENDOR_CODE", Password = "VENDOR_PASSWORD",
            PaymentDate = "2019-03-28", CustomerRef = "CustomerRef1", CustomerName = "CustomerName1",
            TranAmount = "500", VendorTranId = "14537123", ToAccount = "256700000000", FromAccount = "256700000000", TranType = "PULL";
    /**
     * Starts as a fixed PostTransaction envelope; pagpayapicall overwrites it with one built from
     * the fields above before posting it.
     */
    String soap = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
            "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
            " <soap:Body>\n" +
            " <PostTransaction xmlns=\"http://PegPayTelecomsApi/\">\n" +
            " <trans>\n" +
            " <DigitalSignature>sarWUdgGvXSK+HDVFwwTavy1xoegsK3kSmwQniFzP2Y4zJ136rTbsOboxJagk16pLnf/BiBT+W0UwAbN2bPLet8BoOXw+kH9B7Ufsg1LUQGlBbnVIEf6AMvGszxjOZSkzhtqlm7Wy5pCHmbgzauGTw=</DigitalSignature>\n" +
            " <FromTelecom>MTN</FromTelecom>\n" +
            " <ToTelecom>MTN</ToTelecom>\n" +
            " <PaymentCode>1</PaymentCode>\n" +
            " <VendorCode>VENDOR_CODE</VendorCode>\n" +
            " <Password>VENDOR_PASSWORD</Password>\n" +
            " <PaymentDate>3/17/2019</PaymentDate>\n" +
            " <Telecom>MTN</Telecom>\n" +
            " <CustomerRef>256700000000</CustomerRef>\n" +
            " <CustomerName>Sample Customer</CustomerName>\n" +
            " <TranAmount>700</TranAmount>\n" +
            " <TranCharge>0</TranCharge>\n" +
            " <VendorTranId>4335681duusadsfdsfsdfv</VendorTranId>\n" +
            " <ToAccount>256700000000</ToAccount>\n" +
            " <FromAccount>256700000000</FromAccount>\n" +
            " <TranType>PULL</TranType>\n" +
            " </trans>\n" +
            " </PostTransaction>\n" +
            " </soap:Body>\n" +
            "</soap:Envelope>";
    /**
     * Fixed GetTransactionDetails envelope that checktranactionstatus posts as is; nothing in this
     * class rebuilds it.
     */
    String soapcheckstatus = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
            "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
            " <soap:Body>\n" +
            " <GetTransactionDetails xmlns=\"http://PegPayTelecomsApi/\">\n" +
            " <VendorCode>VENDOR_CODE</VendorCode>\n" +
            " <Password>VENDOR_PASSWORD</Password>\n" +
            " <VendorTranId>4335681duusadsfdsfsdfv</VendorTranId>\n" +
            " </GetTransactionDetails>\n" +
            " </soap:Body>\n" +
            "</soap:Envelope>";
    /**
     * Content type for both OkHttp SOAP posts; the requests also add a matching Content-Type
     * header.
     */
    public static final MediaType SOAP_MEDIA_TYPE = MediaType.parse("text/xml");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_plane);

        img_homeasup = findViewById(R.id.img_homeasup);
        toolbar_title = findViewById(R.id.toolbar_title);
        txt_cancelplane = findViewById(R.id.txt_cancelplane);
        btn_subscribe = findViewById(R.id.btn_subscribe);
        rv_plane_list = findViewById(R.id.rv_plane_list);
        toolbar_title.setText("Select Plan");

        // Vertical list, not reversed, so plans appear in the order the server returns them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        rv_plane_list.setLayoutManager(linearLayoutManager);
        rv_plane_list.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not take part in nested scroll events itself.
        rv_plane_list.setNestedScrollingEnabled(false);
        btn_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as empty, so the toast shows until a
                // plan row has been tapped.
                if (TextUtils.isEmpty(planeid)) {
                    Toast.makeText(ChoosePlaneActivity.this, "Choose Atlist One Plane", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a plan priced 500 or more opens the card sheet; for example, a price of
                    // 300 passes the planeid check but this branch does nothing and shows no
                    // message.
                    if (planeprise >= 500) {
                        ChoosePlaylistSource();
                    }
                }
            }
        });
        img_homeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txt_cancelplane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels using the member_id stored in shared preferences; no plan selection is
                // needed.
                cancelPlaneAPI(Utility.getStringSharedPreferences(ChoosePlaneActivity.this, "member_id"));
            }
        });
    }

    /**
     * Builds and shows the card sheet first, then starts the card request; the list stays empty
     * until the response arrives and sets an adapter on rv_cardlist.
     */
    public void ChoosePlaylistSource() {

        dialogplaylistsource = new BottomSheetDialog(this); // Create custom dialog object
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_chooose_card);
        // A transparent window background lets the sheet layout's own shape show.
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);

        rv_cardlist = dialogplaylistsource.findViewById(R.id.rv_cardlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_cardlist.setLayoutManager(linearLayoutManager);
        rv_cardlist.setItemAnimator(new DefaultItemAnimator());
        dialogplaylistsource.show(); // show dialog
        // Needs rv_cardlist assigned above, because the response callback sets its adapter on that
        // field.
        GetSavedCardAPI(Utility.getStringSharedPreferences(this, "member_id"));
        LinearLayout ll_add_new_card = dialogplaylistsource.findViewById(R.id.ll_add_new_card);
        ll_add_new_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before leaving; after returning, onResume reloads plans but
                // the sheet is not reopened.
                dialogplaylistsource.dismiss();
                Intent cardIntent = new Intent(ChoosePlaneActivity.this, PaymentActivity.class);
                cardIntent.putExtra("flag", "close");
                startActivity(cardIntent);
            }
        });
    }

    /**
     * Single-choice list of saved cards: lastSelectedPosition of -1 means no radio is checked, and
     * a pick leads straight to the purchase confirmation.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
        List<GetCardResponse_Payload> arraylist = new ArrayList<>();
        private int lastSelectedPosition = -1;

        public PlaylistAdapter(List<GetCardResponse_Payload> arraylist) {
            // Keeps the caller's list reference; the field initializer's empty list is replaced at
            // once.
            this.arraylist = arraylist;

        }

        @NonNull
        @Override
        public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cardlist, parent, false);
            return new PlaylistViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PlaylistViewHolder holder, int position) {

            // Binding writes nothing while the list is empty.
            if (arraylist != null && arraylist.size() > 0) {
                holder.txt_cardnumber.setText(arraylist.get(position).getCard_number());
                if (arraylist.get(position).getDefault()) {
                    holder.txt_default.setVisibility(View.VISIBLE);
                } else {
                    holder.txt_default.setVisibility(View.GONE);
                }
               // Card type is matched without regard to case against three names; any other type
               // sets no background on img_cardtype.
               if (arraylist.get(position).getCard_type().equalsIgnoreCase("MasterCard")) {
                    holder.img_cardtype.setBackgroundResource(R.drawable.ic_mastercard_card);
                } else if (arraylist.get(position).getCard_type().equalsIgnoreCase("American Express")) {
                    holder.img_cardtype.setBackgroundResource(R.drawable.ic_americanexpress);
                } else if (arraylist.get(position).getCard_type().equalsIgnoreCase("Visa")) {
                    holder.img_cardtype.setBackgroundResource(R.drawable.ic_visa_card);
                }

                // Because a click redraws every row, only the row whose position equals
                // lastSelectedPosition shows as checked.
                holder.radio_default.setChecked(lastSelectedPosition == position);
            }
        }

        @Override
        public int getItemCount() {
            return arraylist.size();
        }

        public class PlaylistViewHolder extends RecyclerView.ViewHolder {
            TextView txt_cardnumber, txt_default;
            LinearLayout ll_main;
            ImageView img_cardtype;
            RadioButton radio_default;

            public PlaylistViewHolder(@NonNull final View itemView) {
                super(itemView);
                ll_main = itemView.findViewById(R.id.ll_main);
                txt_cardnumber = itemView.findViewById(R.id.txt_cardnumber);
                txt_default = itemView.findViewById(R.id.txt_default);
                img_cardtype = itemView.findViewById(R.id.img_cardtype);
                radio_default = itemView.findViewById(R.id.radio_default);

                // Tapping anywhere on the row forwards to the radio button, so both paths run the
                // single handler below.
                ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        radio_default.performClick();
                    }
                });
                radio_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Records the tapped row and rebinds all rows so the previously checked
                        // radio clears.
                        lastSelectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                        Log.e("sdfhsdfkjhdskjfhsdf", "lastSelectedPosition==>" + lastSelectedPosition);
                        Log.e("sfjhjsfasf", arraylist.get(lastSelectedPosition).getCard_number());
                        // A card pick only goes on when a plan was chosen earlier; otherwise the
                        // row is just marked and the sheet stays open.
                        if (planeid != null && !planeid.isEmpty()) {
                            Log.e("sfjhjsfasf", "getStripe_card_id==>" + arraylist.get(lastSelectedPosition).getStripe_card_id());
                            Log.e("sfjhjsfasf", "planeid==>" + planeid);
                            dialogplaylistsource.dismiss();
                            // This calls the activity's own Dialog method, not the
                            // android.app.Dialog class, passing the card id and the plan label for
                            // the confirmation text.
                            Dialog(ChoosePlaneActivity.this, arraylist.get(lastSelectedPosition).getStripe_card_id(), planeid, planetype);
                        }

                    }
                });

            }
        }
    }

    /**
     * Loads the member's saved cards into the sheet; when no connection is available it does
     * nothing and shows no message.
     */
    public void GetSavedCardAPI(String id) {
        if (ConnectionUtil.isInternetAvailable(this)) {
            MainActivity.progressBar.show(this, "Loading..");
            final Call<GetCardResponse> getLoginResponseCall = WebApiClient.getInstance(this).getWebApi().callgetCardApi(id);
            getLoginResponseCall.enqueue(new Callback<GetCardResponse>() {
                @Override
                public void onResponse(Call<GetCardResponse> call, Response<GetCardResponse> response) {
                    // On HTTP 200 with a body status other than "200", the progress dialog closes
                    // and the list stays empty with no message.
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            List<GetCardResponse_Payload> getPlaneArrayList = response.body().getPayload();
                            PlaylistAdapter playlistAdapter = new PlaylistAdapter(getPlaneArrayList);
                            rv_cardlist.setAdapter(playlistAdapter);
                            playlistAdapter.notifyDataSetChanged();
                            // Repeats the dismiss made before the status check.
                            MainActivity.progressBar.getDialog().dismiss();
                        }
                    } else {
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(ChoosePlaneActivity.this, "Opps, something went wrong, please try again later.");
                    }
                }

                @Override
                public void onFailure(Call<GetCardResponse> call, Throwable t) {
                    // A network failure only closes the progress dialog; the sheet stays open and
                    // empty.
                    MainActivity.progressBar.getDialog().dismiss();
                }
            });
        }
    }

    /**
     * Runs from onResume, so each return to the screen builds a new adapter whose
     * lastSelectedPosition is -1 again, while planeid, planeprise and planetype keep the values
     * from the last tap.
     */
    public void callSubscriptionPlaneAPI(String id) {
        if (ConnectionUtil.isInternetAvailable(this)) {
            MainActivity.progressBar.show(this, "Loading..");
            final Call<GetPlaneResponse> getLoginResponseCall = WebApiClient.getInstance(this).getWebApi().callSubscriptionPlaneApi(id);
            getLoginResponseCall.enqueue(new Callback<GetPlaneResponse>() {
                @Override
                public void onResponse(Call<GetPlaneResponse> call, Response<GetPlaneResponse> response) {

                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            List<GetPlaneResponse_Payload> getPlaneArrayList = response.body().getPayload();
                            OffersRecyclerViewAdapter offersRecyclerViewAdapter = new OffersRecyclerViewAdapter(getPlaneArrayList, ChoosePlaneActivity.this);
                            rv_plane_list.setAdapter(offersRecyclerViewAdapter);
                            // the one cancel link shows when any row of the list is the member's current plan
                            txt_cancelplane.setVisibility(View.GONE);
                            // Hiding the link first means that a refresh after a cancel hides it
                            // again when no row is marked current.
                            for (GetPlaneResponse_Payload plan : getPlaneArrayList) if (plan.getIs_current()) txt_cancelplane.setVisibility(View.VISIBLE);

                            MainActivity.progressBar.getDialog().dismiss();
                        }
                    } else {
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(ChoosePlaneActivity.this, "Opps, something went wrong, please try again later.");
                    }
                }

                @Override
                public void onFailure(Call<GetPlaneResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(ChoosePlaneActivity.this, getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Callers vary the last three arguments: the card path sends a card id, the card pay-method
     * string and an empty wallet number, while generateCheckSum sends an empty card id, the
     * mobile-money pay-method string and the telecom id.
     */
    public void purchasePlaneAPI(String id, String stripecardid, String planeid, String paymethod, String walletno) {
        if (ConnectionUtil.isInternetAvailable(this)) {
            Log.e("Memberidddddd", "id==>" + id);
            Log.e("Memberidddddd", "stripecardid==>" + stripecardid);
            Log.e("Memberidddddd", "planeid==>" + planeid);
            MainActivity.progressBar.show(this, "Loading..");
            final Call<Success_Response> getLoginResponseCall = WebApiClient.getInstance(this).getWebApi().callpurchasePlaneApi(id, stripecardid, planeid, paymethod, walletno);
            getLoginResponseCall.enqueue(new Callback<Success_Response>() {
                @Override
                public void onResponse(Call<Success_Response> call, Response<Success_Response> response) {

                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            GlobalMethods.Dialog(ChoosePlaneActivity.this, "Plan purchased successfully");
                            // Records "paid" under "plantype" in shared preferences for other
                            // screens to read.
                            Utility.setStringSharedPreference(ChoosePlaneActivity.this, "plantype", "paid");
                        }
                    } else {
                        // Non-200 responses are read as a JSON ErrorResponse and shown as error
                        // name and message; if the error body cannot be read or parsed
                        // (IOException or a runtime exception), the generic server_error string is
                        // shown instead.
                        Gson gson = new Gson();
                        try {
                            ErrorResponse adErrorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(ChoosePlaneActivity.this, adErrorResponse.getError().getName() + "\n" + adErrorResponse.getError().getMessage());
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(ChoosePlaneActivity.this, getResources().getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Success_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(ChoosePlaneActivity.this, getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Posts a PostTransaction request through ksoap2 on a background thread; doInBackground
     * returns the response's text, or an empty string if any exception occurs, and onPostExecute
     * only calls the base method.
     */
    class CallWebService extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... voids) {
            String responseStr = "";

            SoapObject request = new SoapObject("http://PegPayTelecomsApi/",
                    "PostTransaction");
            request.addProperty("SessionId", "700000001");
            request.addProperty("Narration", "700000001");
            request.addProperty("AddendumData", "AddendumData1");
            request.addProperty("IP", "IP1");
            request.addProperty("DigitalSignature", encryptedMessage);
            request.addProperty("FromTelecom", fromtelicome);
            request.addProperty("ToTelecom", totelicome);
            request.addProperty("PaymentCode", "1");
            request.addProperty("VendorCode", VendorCode);
            request.addProperty("Password", Password);
            request.addProperty("VendorCode", "VENDOR_CODE_2");
            request.addProperty("Password", "VENDOR_PASSWORD_2");
            request.addProperty("PaymentDate", PaymentDate);
            request.addProperty("Telecom", "MTN");
            request.addProperty("CustomerRef", CustomerRef);
            request.addProperty("CustomerName", CustomerName);
            request.addProperty("TranAmount", TranAmount);
            request.addProperty("TranCharge", "0");
            request.addProperty("VendorTranId", VendorTranId);
            request.addProperty("ToAccount", ToAccount);
            request.addProperty("FromAccount", FromAccount);
            request.addProperty("TranType", TranType);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // Switches ksoap2's serializer to its dotNet mode, which changes how the request
            // elements are encoded.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            Log.e("hgffgh", "dgfdhdfh" + envelope);
            // The SOAP action is the operation's namespace followed by its name, matching the
            // SoapObject built above.
            String soapAction = "http://PegPayTelecomsApi/PostTransaction";
            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://pegasus.co.ug:8002/LivePegPayTelecomsApi/PegPayTelecomsApi.asmx?WSDL");
            try {
                androidHttpTransport.call(soapAction, envelope);
                // The cast expects a complex response; a reply of another type throws, is caught
                // below, and leaves responseStr empty.
                SoapObject response = (SoapObject) envelope.getResponse();
                Log.e("dgjhjkgdssgd", "" + response);
                responseStr = response.toString();
                Log.e("gsdjkhkjhkjgsdg", responseStr);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("gsdjkhkjhkjgsdg", String.valueOf(e.getMessage()));
            }
            return responseStr;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Cancels the member's plan with the same error handling as purchasePlaneAPI; this method does
     * not reload the plan list, so the current badge and cancel link keep their state until the
     * next onResume.
     */
    public void cancelPlaneAPI(String id) {
        if (ConnectionUtil.isInternetAvailable(this)) {
            Log.e("Memberidddddd", "id==>" + id);
            MainActivity.progressBar.show(this, "Loading..");
            final Call<Success_Response> getLoginResponseCall = WebApiClient.getInstance(this).getWebApi().callCancelPlaneApi(id);
            getLoginResponseCall.enqueue(new Callback<Success_Response>() {
                @Override
                public void onResponse(Call<Success_Response> call, Response<Success_Response> response) {

                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            GlobalMethods.Dialog(ChoosePlaneActivity.this, "Plan cancel successfully");
                        }
                    } else {
                        Gson gson = new Gson();
                        try {
                            ErrorResponse adErrorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(ChoosePlaneActivity.this, adErrorResponse.getError().getName() + "\n" + adErrorResponse.getError().getMessage());
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(ChoosePlaneActivity.this, getResources().getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Success_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(ChoosePlaneActivity.this, getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Shows the confirm-purchase dialog for a card payment; planetype is the label built by the
     * plan-row click, for example a price of 5000 and type "Month" give "UGX 5000.0/Month", since
     * the Double prints with a decimal part.
     */
    public void Dialog(final Context context, String stripcardid, String planeid, String planetype) {

        final Dialog dialog = new Dialog(context); // Create custom dialog object
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        final TextView txt_done = (TextView) dialog.findViewById(R.id.txt_done);
        final TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        CardView cardview_cancel = (CardView) dialog.findViewById(R.id.cardview_cancel);
        // The cancel card is hidden, so the dialog shows only the confirm action.
        cardview_cancel.setVisibility(View.GONE);
        txt_done.setText("Confirm Purchase");

        // The start date is the current device date formatted as day/month/year in the default
        // locale.
        txt_title.setText("Your will be charged " + planetype + ", Your membership starts from " + new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Buys with the stored member_id, the chosen card id and plan id, the card pay
                // method and an empty wallet number.
                purchasePlaneAPI(Utility.getStringSharedPreferences(context, "member_id"), stripcardid, planeid, "stripe", "");
            }
        });

        // Full width, height fitting the content, centred, with the custom dialog animation.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show(); // show dialog
    }

    /**
     * Payment choice for ChoosePaymentTypeDialog: 1 is mobile money (the initial value) and 2 is
     * card. As a field it keeps its value between openings of the dialog.
     */
    int clickeventlistiner = 1;

    /**
     * Lets the user pick card or mobile money; card closes this dialog and opens the card sheet,
     * while mobile money checks the typed number's prefix.
     */
    public void ChoosePaymentTypeDialog(final Context context, final Double userPlan_id) {

        final Dialog dialog = new Dialog(context); // Create custom dialog object
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choosepaymetmethod);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final EditText edt_number = (EditText) dialog.findViewById(R.id.edt_number);
        final TextView btn_mobilemoney = (TextView) dialog.findViewById(R.id.btn_mobilemoney);
        final TextView btn_card = (TextView) dialog.findViewById(R.id.btn_card);
        final LinearLayout ll_mobiledetails = (LinearLayout) dialog.findViewById(R.id.ll_mobiledetails);
        final TextView btn_done = (TextView) dialog.findViewById(R.id.btn_done);
        final ImageView radio_mm = (ImageView) dialog.findViewById(R.id.radio_mm);
        final ImageView radio_card = (ImageView) dialog.findViewById(R.id.radio_card);

        btn_mobilemoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickeventlistiner = 1;
                radio_mm.setImageResource(R.drawable.ic_radio_select);
                radio_card.setImageResource(R.drawable.ic_radio_unchecked);
                ll_mobiledetails.setVisibility(View.VISIBLE);
            }
        });
        btn_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_mm.setImageResource(R.drawable.ic_radio_unchecked);
                radio_card.setImageResource(R.drawable.ic_radio_select);
                clickeventlistiner = 2;
                ll_mobiledetails.setVisibility(View.GONE);
            }
        });
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("clickeventlistiner", "" + clickeventlistiner);
                // Card choice hands over to the saved-card sheet, which then leads to the
                // confirmation dialog.
                if (clickeventlistiner == 2) {
                    dialog.dismiss();
                    ChoosePlaylistSource();
                } else {
                    test = edt_number.getText().toString();
                    // An empty number field makes the done button do nothing.
                    if (!TextUtils.isEmpty(test)) {
                       // Takes at most the first five characters, so short input does not go out
                       // of range: "0772" is kept whole and accepted because it starts with "0",
                       // "25670123" becomes "25670" and is accepted, and "25671" is rejected with
                       // a toast.
                       String Startmtn = test.substring(0, Math.min(5, test.length()));
                        if (Startmtn.startsWith("25675") || Startmtn.startsWith("25670") || Startmtn.startsWith("25678") || Startmtn.startsWith("25677") || Startmtn.startsWith("0")) {
                            // A valid number only closes the dialog here; no request is sent from
                            // this branch.
                            dialog.dismiss();

                        } else {
                            Toast.makeText(context, "Not Valid Account Number", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show(); // show dialog
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("sfdagsfhaghfgsaf", "onResume");
        // Reloads the plans each time the screen becomes visible, including on return from
        // PaymentActivity, so the current-plan badge and cancel link follow the server.
        callSubscriptionPlaneAPI(Utility.getStringSharedPreferences(this, "member_id"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("sfdagsfhaghfgsaf", "onPause");
    }


    /**
     * Lists the plans as a single-choice list and writes the tapped plan into the activity fields
     * that the subscribe button and the card dialog use.
     */
    public class OffersRecyclerViewAdapter extends RecyclerView.Adapter<OffersRecyclerViewAdapter.ViewHolder> {

        private List<GetPlaneResponse_Payload> arrayList;
        private Context context;
        private int lastSelectedPosition = -1;


        public OffersRecyclerViewAdapter(List<GetPlaneResponse_Payload> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_raw_selectplane, parent, false);
            // Replaces the inflated root's layout params with wrap-content in both directions.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            holder.txt_title.setText(arrayList.get(position).getTitle());
            holder.txt_desc.setText(arrayList.get(position).getDescription());
            // The price is concatenated as returned, so a Double value prints with a decimal part,
            // e.g. "UGX 5000.0".
            holder.txt_prise.setText("UGX " + arrayList.get(position).getPrice());
            holder.txt_planetype.setText(arrayList.get(position).getType());


        // Marks the member's current plan; the same flag decides the cancel link in
        // callSubscriptionPlaneAPI.
        if (arrayList.get(position).getIs_current()) {
        holder.txt_default.setVisibility(View.VISIBLE);
        } else {
        holder.txt_default.setVisibility(View.GONE);
        }
            // Only the last tapped row shows as checked, because each click rebinds every row.
            holder.radio_chooseplane.setChecked(lastSelectedPosition == position);

            GlobalMethods.loadImage(ChoosePlaneActivity.this, arrayList.get(position).getCover_photo(), holder.img_banner);
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView txt_title, txt_desc, txt_default, txt_prise, txt_planetype;
            ImageView img_banner;
            CardView cv_color_main;
            RadioButton radio_chooseplane;

            public ViewHolder(View view) {
                super(view);
                cv_color_main = view.findViewById(R.id.cv_color_main);
                radio_chooseplane = view.findViewById(R.id.radio_chooseplane);
                img_banner = view.findViewById(R.id.img_banner);
                txt_title = view.findViewById(R.id.txt_title);
              txt_desc = view.findViewById(R.id.txt_desc);
                txt_default = view.findViewById(R.id.txt_default);
                txt_prise = view.findViewById(R.id.txt_prise);
                txt_planetype = view.findViewById(R.id.txt_planetype);

                cv_color_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        radio_chooseplane.performClick();
                    }
                });
                radio_chooseplane.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the tapped position and rebinds all rows so that only the new row
                        // shows as checked.
                        lastSelectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                        Log.e("sdfhsdfkjhdskjfhsdf", "lastSelectedPosition==>" + lastSelectedPosition);
                        Log.e("sfjhjsfasf", arrayList.get(lastSelectedPosition).getTitle());
                       // Writes the shared selection: id for the requests, numeric price for the
                       // 500 check, and a "UGX price/type" label for the confirmation text.
                       planeid = arrayList.get(lastSelectedPosition).getPlan_id();
                        planeprise = arrayList.get(lastSelectedPosition).getPrice();
                         planetype = "UGX " + arrayList.get(lastSelectedPosition).getPrice() + "/" + arrayList.get(lastSelectedPosition).getType();
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the PostTransaction envelope from the current field values and posts it with
     * OkHttp; values are inserted without XML escaping, so they must not contain characters such
     * as & or <.
     */
    public void pagpayapicall() {
        soap =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        " <soap:Body>\n" +
                        " <PostTransaction xmlns=\"http://PegPayTelecomsApi/\">\n" +
                        " <trans>\n" +
                        " <DigitalSignature>" + encryptedMessage + "</DigitalSignature>\n" +
                        " <FromTelecom>" + fromtelicome + "</FromTelecom>\n" +
                        " <ToTelecom>" + totelicome + "</ToTelecom>\n" +
                        " <PaymentCode>" + PaymentCode + "</PaymentCode>\n" +
                        " <VendorCode>" + VendorCode + "</VendorCode>\n" +
                        " <Password>" + Password + "</Password>\n" +
                        " <PaymentDate>" + PaymentDate + "</PaymentDate>\n" +
                        " <Telecom>" + Telecom + "</Telecom>\n" +
                        " <CustomerRef>" + CustomerRef + "</CustomerRef>\n" +
                        " <CustomerName>" + CustomerName + "</CustomerName>\n" +
                        " <TranAmount>" + TranAmount + "</TranAmount>\n" +
                        " <TranCharge>0</TranCharge>\n" +
                        " <VendorTranId>" + VendorTranId + "</VendorTranId>\n" +
                        " <ToAccount>" + ToAccount + "</ToAccount>\n" +
                        " <FromAccount>" + FromAccount + "</FromAccount>\n" +
                        " <TranType>" + TranType + "</TranType>\n" +
                        " </trans>\n" +
                        " </PostTransaction>\n" +
                        " </soap:Body>\n" +
                        "</soap:Envelope>";

        // A new client with 30-second connect, write and read timeouts is built for each call.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        RequestBody body = RequestBody.create(SOAP_MEDIA_TYPE, soap);
        Log.e("sdjfkjkfsdfsd", body.toString());
        Request request = new Request.Builder().url("https://pegasus.co.ug:8002/LivePegPayTelecomsApi/PegPayTelecomsApi.asmx?WSDL").post(body).addHeader("Content-Type", "text/xml").build();
        // enqueue runs the callback on an OkHttp worker thread, not the main thread, so
        // getResponse here must not touch views.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.w("failure Response", e.getMessage().toString());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // The body is read once into xmlData, which is what getResponse parses.
                String xmlData = response.body().string();
                Log.e("gkhgjkfdgfdgd", "" + response);
                Log.e("gkhgjkfdgfdgd", "request==>" + request.toString());
                Log.e("gkhgjkfdgfdgd", "response==>" + response.body().contentLength());
                getResponse(xmlData, response);
            }
        });


    }

    /**
     * Parses the SOAP reply into a DOM and logs the encoding plus the first StatusDescription and
     * StatusCode elements; parse and read errors are caught and logged, and nothing is returned or
     * shown to the user.
     */
    public void getResponse(String xmlData, okhttp3.Response response) {
        final DocumentBuilderFactory factory =
                DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        Document doc = null;
        try {
            builder = factory.newDocumentBuilder();
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            doc = builder.parse(new ByteArrayInputStream(xmlData.getBytes()));
            Log.e("gfdkhjkhgd", "" + doc.getXmlEncoding());
            // Only the first matching element is read, as returned by item(0).
            Log.e("gfdkhjkhgd", "" + doc.getElementsByTagName("StatusDescription").item(0).getTextContent());
            Log.e("gfdkhjkhgd", "" + doc.getElementsByTagName("StatusCode").item(0).getTextContent());

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            Log.e("dfgjkgjf", "ParserConfigurationException" + e.getMessage());
        } catch (SAXException e) {
            e.printStackTrace();
            Log.e("dfgjkgjf", "SAXException" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();

            Log.e("dfgjkgjf", "IOException" + e.getMessage());
        }


    }

    /**
     * Posts the fixed transaction-status envelope and passes the reply to getResponse, like
     * pagpayapicall but with a request that never changes.
     */
    public void checktranactionstatus() {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        RequestBody body = RequestBody.create(SOAP_MEDIA_TYPE, soapcheckstatus);
        Log.e("sdjfkjkfsdfsd", body.toString());

        Request request = new Request.Builder().url("https://pegasus.co.ug:8002/LivePegPayTelecomsApi/PegPayTelecomsApi.asmx?WSDL").post(body).addHeader("Content-Type", "text/xml").build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.w("failure Response", e.getMessage().toString());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                String xmlData = response.body().string();
                Log.e("gkhgjkfdgfdgd", "" + response);
                Log.e("gkhgjkfdgfdgd", "response==>" + response.body().getClass());
                getResponse(xmlData, response);
            }
        });
    }

    /**
     * Sends the mobile-money payment details to the second web API and, when the body code is 200,
     * records the purchase with the returned telecom id.
     */
    private void generateCheckSum(String fromAccount, Double amount) {

        if (ConnectionUtil.isInternetAvailable(this)) {

            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            @SuppressWarnings("deprecation") String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
            Log.e("SDgdgsdgdsgd", "ip=========>" + ip);
            Log.e("SDgdgsdgdsgd", "fromAccount=========>" + fromAccount);
            Log.e("SDgdgsdgdsgd", "amount=========>" + amount);
            Log.e("SDgdgsdgdsgd", "planeid=========>" + planeid);
            MainActivity.progressBar.show(this, "Loading..");
            // The request carries the account number, stored member_id and firstName, the amount,
            // the device IP and the selected plan id.
            final Call<PegasusResponse> consentRequestCall = WebApiClient.getInstance(this).getWebApi1().getChecksum(fromAccount, Utility.getStringSharedPreferences(this, "member_id"), Utility.getStringSharedPreferences(this, "firstName"), amount, ip, planeid);
            consentRequestCall.enqueue(new Callback<PegasusResponse>() {
                @Override
                public void onResponse(Call<PegasusResponse> call, final Response<PegasusResponse> response) {
                    // Dismissed before any branch, so the later dismiss in the non-200 branch
                    // repeats it.
                    MainActivity.progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        // The HTTP code and the body's own code are checked separately; only both
                        // being 200 counts as paid, and then a second request records the purchase
                        // with the telecom id as the wallet number.
                        if (response.body().getCode() == 200) {
                            Toast.makeText(ChoosePlaneActivity.this, "Payment Successfully", Toast.LENGTH_SHORT).show();
                            Log.e("dgdgsdgsdgdsg", response.body().getPegPayId());
                            Log.e("dgdgsdgsdgdsg", response.body().getTelecomId());
                            Log.e("Sfdsfsfsf", "200==>" + planeid);
                            purchasePlaneAPI(Utility.getStringSharedPreferences(ChoosePlaneActivity.this, "member_id"), "", planeid, "pegpay", response.body().getTelecomId());
                        } else {
                            Log.e("Sfdsfsfsf", "error==>" + planeid);
                            // A body code other than 200 shows the server's message as a toast and
                            // does not record a purchase.
                            Toast.makeText(ChoosePlaneActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(ChoosePlaneActivity.this, getResources().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<PegasusResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(ChoosePlaneActivity.this, getResources().getString(R.string.server_error));
                }
            });
        }
    }

}
