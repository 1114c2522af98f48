/*
 * Shows a screen for adding a payment card by typing or by scanning it with the card recognizer
 * library, and lists the member's saved cards with options to make one the default or delete it.
 * onCreate wires the views and the input formatters and requests the saved cards at once. The add
 * button runs validation, then the expiry check, then AddCardAPI. Fields filled by the expiry
 * check are read back by validation to build the request. Each API method shows the static
 * progress dialog from MainActivity before its request and dismisses it in the callback. After a
 * successful add or delete, the card list is reloaded through GetSavedCardAPI.
 */
package com.elrotix.xlmusic.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cards.pay.paycardsrecognizer.sdk.Card;
import cards.pay.paycardsrecognizer.sdk.ScanCardIntent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.paymentgetway.getcardresponse.GetCardResponse;
import com.elrotix.xlmusic.response.paymentgetway.getcardresponse.GetCardResponse_Payload;
import com.elrotix.xlmusic.response.success_Response.Success_Response;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.CreditCardValidation;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form views, the values parsed from the expiry field, and the flag read from the
 * launching intent; the saved-card list is rebuilt into rvCard on every successful load.
 */
public class PaymentActivity extends AppCompatActivity {

   private ImageView imgHomeasupPlaylist,imgAddPlaylist,imgCardtype,imgMorePlaylist;
   private Toolbar toolbar;
   private TextView toolbarTitle;
   private EditText edtCardnumber,edtHoldername,edtMonthYear,edtCvv,txtCardnumber;
   private TextView btnAddCard,txtCardname,txtExpiredate,txtDate,txtCardholdername;
   private RecyclerView rvCard;
   public int mSelectedItem = -1;
    String first = "";
    String second = "";
    /**
     * monthd and cardyear are parsed on every expiry check, but year and month are copied from
     * them only when the check passes, and validation reads year and month to build the add-card
     * request.
     */
    int monthd,currentyear,cardyear,validyear,year,month;
    String  mCardholdername,mCvv,mCardNumber = "del",scaneCreditCard,mExpiryDate,mBeforeCardNumber,pastText;
    /**
     * Matched in onActivityResult so that only the card scanner's result fills the form.
     */
    static final int REQUEST_CODE_SCAN_CARD = 1;
    private static final char CARD_NUMBER_DIVIDER = ' ';
    /**
     * Sixteen digits plus three single-space dividers give the nineteen-symbol limit, so a full
     * entry reads as four groups of four digits.
     */
    private static final int CARD_NUMBER_TOTAL_SYMBOLS = 19;
    private static final int CARD_NUMBER_TOTAL_DIGITS = 16;
    private static final int CARD_NUMBER_DIVIDER_MODULO = 5;
    /**
     * Used only when rebuilding text: a divider follows every fourth digit, while the modulo of
     * five checks positions in text that already contains dividers.
     */
    private static final int CARD_NUMBER_DIVIDER_POSITION = CARD_NUMBER_DIVIDER_MODULO - 1;
    private static final int CARD_DATE_DIVIDER_MODULO = 3;
    LinearLayout ll_scanecard;
    int MY_SCAN_REQUEST_CODE = 100;
    /**
     * Holds the intent's "flag" extra; when it equals "close" (any case), a successful add closes
     * the screen instead of reloading the list.
     */
    String  screentype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initView();
        // Patterns are tried in insertion order after each card number edit, and the loop stops at
        // the first match.
        ArrayList<String> listOfPattern = new ArrayList<String>();

        String ptVisa            = "^4[0-9]{6,}$";
        listOfPattern.add(ptVisa);
        String ptMasterCard      = "^5[1-5][0-9]{5,}$";
        listOfPattern.add(ptMasterCard);
        String ptAmericanExpress = "^3[47][0-9]{5,}$";
        listOfPattern.add(ptAmericanExpress);
        String ptDinersClub      = "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$";
        listOfPattern.add(ptDinersClub);
        String ptDiscover        = "^6(?:011|5[0-9]{2})[0-9]{3,}$";
        listOfPattern.add(ptDiscover);
        String ptJCB             = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$";
        listOfPattern.add(ptJCB);
        // Card number patterns, only used to log the matching type

        rvCard.setVisibility(View.GONE);
        // The flag extra is optional; without it screentype stays empty and a successful add
        // reloads the list.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("flag")) {
                screentype = intent.getStringExtra("flag");
            }
        }
        // Saved cards are requested on every creation, using the member id stored in shared
        // preferences.
        GetSavedCardAPI(Utility.getStringSharedPreferences(PaymentActivity.this,"member_id"));

        imgHomeasupPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ll_scanecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan result comes back through onActivityResult with REQUEST_CODE_SCAN_CARD.
                Intent scanIntent = new ScanCardIntent.Builder(PaymentActivity.this).build();
                startActivityForResult(scanIntent, REQUEST_CODE_SCAN_CARD);
            }
        });

        edtCardnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the raw field text onto the card preview; blank or whitespace-only text
                // shows the masked placeholder instead.
                if (edtCardnumber.getText().toString().trim()!= null && !edtCardnumber.getText().toString().trim().isEmpty()){

                    txtCardnumber.setText(edtCardnumber.getText().toString());
                }else {
                    txtCardnumber.setText("**** **** **** ****");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text is not already digits grouped by spaces, it is rebuilt from up to
                // sixteen of its digits. For example, typing "12345" fails the check because index
                // 4 holds '5' and not a space, so the text becomes "1234 5". The replace fires
                // this watcher again, but the new text passes the check, so there is no second
                // rewrite.
                if (!isInputCorrect(s, CARD_NUMBER_TOTAL_SYMBOLS, CARD_NUMBER_DIVIDER_MODULO, CARD_NUMBER_DIVIDER)) {
                    s.replace(0, s.length(), concatString(getDigitArray(s, CARD_NUMBER_TOTAL_DIGITS), CARD_NUMBER_DIVIDER_POSITION, CARD_NUMBER_DIVIDER));
                }
                String sw = s.toString();
                // Matching is done on the formatted text as it stands, and the result is only
                // logged.
                for (String str : listOfPattern) {
                    if (sw.matches(str)) {
                        Log.e("cardtypeeee", "afterTextChanged : discover " + str);

                        break;
                    }
                }
            }
        });

        // Formats the expiry as two month digits, a slash, then the year digits while the user
        // types.
        edtMonthYear.addTextChangedListener(new TwoDigitsCardTextWatcher(edtMonthYear));


        // validation shows a dialog for the first failing field and sends the card only when every
        // check passes.
        btnAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();
            }
        });


        edtHoldername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the trimmed holder name onto the card preview, including an empty name.
                if (edtHoldername.getText().toString().trim()!= null){

                    txtCardname.setText(edtHoldername.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Returns a new string with one character replaced; a position outside the string throws
     * ArrayIndexOutOfBoundsException.
     */
    public String changeCharInPosition(int position, char ch, String str){
        char[] charArray = str.toCharArray();
        charArray[position] = ch;
        return new String(charArray);
    }

    /**
     * Must run before any listener is attached in onCreate, since every listener and API callback
     * uses these fields.
     */
    private void initView() {
        ll_scanecard = findViewById(R.id.ll_scanecard);
        toolbar = findViewById(R.id.toolbar);
        imgHomeasupPlaylist = (ImageView)findViewById(R.id.img_homeasup_playlist);
        toolbarTitle = (TextView)findViewById(R.id.toolbar_title);
        imgAddPlaylist = (ImageView)findViewById(R.id.img_add_playlist);
        imgMorePlaylist = (ImageView)findViewById(R.id.img_more_playlist);
        imgCardtype = (ImageView)findViewById(R.id.img_cardtype);
        txtCardnumber = (EditText) findViewById(R.id.txt_cardnumber);
        edtCardnumber = (EditText) findViewById(R.id.edt_cardnumber);
        edtHoldername = (EditText) findViewById(R.id.edt_holdername);
        edtMonthYear = (EditText) findViewById(R.id.edt_month_year);
        edtCvv = (EditText) findViewById(R.id.edt_cvv);
        btnAddCard = (TextView) findViewById(R.id.btn_add_card);
        txtCardname = (TextView) findViewById(R.id.txt_cardname);
        txtDate = (TextView) findViewById(R.id.txt_date);
        rvCard = (RecyclerView)findViewById(R.id.rv_card);
    }


    /**
     * The third argument is used as a modulo: every index i where (i+1) is a multiple of it must
     * hold the divider, and every other index must hold a digit. The text must also be no longer
     * than size. With 5, "1234 5678" passes, "12345" fails at index 4, and empty text passes.
     */
    private boolean isInputCorrect(Editable s, int size, int dividerPosition, char divider) {
        boolean isCorrect = s.length() <= size;
        for (int i = 0; i < s.length(); i++) {
            if (i > 0 && (i + 1) % dividerPosition == 0) {
                isCorrect &= divider == s.charAt(i);
            } else {
                isCorrect &= Character.isDigit(s.charAt(i));
            }
        }
        return isCorrect;
    }

    /**
     * Copies digits in order and skips everything else, stopping once size digits are collected.
     * Unfilled slots stay as the zero char, so "12a3" with size 16 gives '1','2','3' followed by
     * thirteen zero chars.
     */
    private char[] getDigitArray(final Editable s, final int size) {
        char[] di = new char[size];
        int index = 0;
        for (int i = 0; i < s.length() && index < size; i++) {
            char currentChar = s.charAt(i);
            if (Character.isDigit(currentChar)) {
                di[index] = currentChar;
                index++;
            }
        }
        return di;
    }
    /**
     * Skips zero chars and appends the divider after every dividerPosition-th slot except the last
     * one, so sixteen digits give "1234 5678 9012 3456" with no trailing space. Indexing by slot
     * works because getDigitArray leaves zero chars only at the end.
     */
    private String concatString(char[] digits, int dividerPosition, char divider) {
        final StringBuilder formatted = new StringBuilder();

        for (int i = 0; i < digits.length; i++) {
            if (digits[i] != 0) {
                formatted.append(digits[i]);
                if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % dividerPosition) == 0)) {
                    formatted.append(divider);
                }
            }
        }

        return formatted.toString();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Splits the expiry text on "/" and parses month and year as integers, so a non-numeric part
     * such as "ab" throws NumberFormatException. The year is compared against a window running
     * from the current two-digit year to fifteen years later.
     */
    private boolean cridetCardMonthYearValidation(){
        StringTokenizer st1 = new StringTokenizer(edtMonthYear.getText().toString(), "/");

        // Iterate through tokens
        while (st1.hasMoreTokens() && st1.countTokens() >= 2) {
           // The loop runs while at least two tokens remain, so "08/30" is read once and any third
           // token is ignored. With fewer than two tokens, first, second, monthd and cardyear keep
           // their values from an earlier call.
           first = st1.nextToken();
           second = st1.nextToken();
             monthd = Integer.parseInt(first);
             cardyear = Integer.parseInt(second);

            String year = new SimpleDateFormat("yyyy").format(new Date());
            // Keeps the last two digits of the four-digit year, so the card year is compared in
            // the same two-digit form the user types.
            currentyear = Integer.parseInt(year.substring(Math.max(year.length() - 2, 0)));
            validyear = currentyear+15;
        }

        // For "08/30": the first part has two characters, month 8 is at most 12, and the text
        // length is 5. Year 30 passes only if it lies between the current two-digit year and
        // fifteen years after it.
        if (first.length()<=2 && monthd<=12 && cardyear>=currentyear && cardyear<=validyear && edtMonthYear.getText().toString().length() >=5){
            year = cardyear;
            month = monthd;
            return true;
        }else {
            Toast.makeText(this, "Enter Valid Date", Toast.LENGTH_SHORT).show();
            return false;
        }


    }

    /**
     * Checks run in a fixed order: number present, number valid, name, expiry present, CVV, then
     * expiry range. Each failure shows its own dialog and stops there; only a full pass calls
     * AddCardAPI.
     */
    private void validation(){
        String cardnumber = edtCardnumber.getText().toString();
        // The number watcher leaves only digits and spaces, at most sixteen digits, so after
        // removing the spaces Long.valueOf receives a value that fits in a long.
        String cardnumber2 = cardnumber.replaceAll(" ", "");
        String mCvv = edtCvv.getText().toString();
        String mCardname = edtHoldername.getText().toString();
        String mMonthYear = edtMonthYear.getText().toString();
        if (!cardnumber2.equalsIgnoreCase("")){
            // The card-type image view is passed along with the number.
            if(CreditCardValidation.isValid(Long.valueOf(cardnumber2),imgCardtype)){
                if(TextUtils.isEmpty(edtHoldername.getText().toString())){
                    GlobalMethods.Dialog(PaymentActivity.this,"Enter name");
                }else if(Validate.isNotNull(mMonthYear)){
                    // The CVV must pass Validate.isNotNull and have at least three characters;
                    // there is no upper bound here.
                    if(Validate.isNotNull(mCvv) && mCvv.length()>=3){
                        if (cridetCardMonthYearValidation()) {
                            // Shows the parsed integers, so "08/30" is displayed as "8/30".
                            txtDate.setText(month + "/" + year);
                            Log.e("parms", "exp_year " + year);
                            Log.e("parms", "exp_month " + month);

                            // Month and year are sent as plain decimal strings, with the year in
                            // two digits as typed.
                            AddCardAPI(Utility.getStringSharedPreferences(PaymentActivity.this, "member_id"), mCardname, cardnumber2, month+"", year+"", mCvv);
                        }
                    }else{
                        GlobalMethods.Dialog(PaymentActivity.this,"Enter cvv code");
                    }
                }else{
                    GlobalMethods.Dialog(PaymentActivity.this,"Enter month and year");
                }
            }else{
                GlobalMethods.Dialog(PaymentActivity.this,"Credit card number not valid");
            }

        }else {
            GlobalMethods.Dialog(PaymentActivity.this,"Insert credit card number");
        }
    }



    /*Get OffersRecyclerViewAdapter RecyclerView*/
    public class OffersRecyclerViewAdapter extends RecyclerView.Adapter<OffersRecyclerViewAdapter.ViewHolder> {

        /**
         * The payload list from the last successful load; a new adapter replaces this one on every
         * reload.
         */
        private List<GetCardResponse_Payload> arrayList;
        private Context context;
        /**
         * Index of the row whose radio is checked; -1 means no radio is checked.
         */
        private int lastSelectedPosition = -1;

        public OffersRecyclerViewAdapter(List<GetCardResponse_Payload> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }


        /**
         * radiogroup and txt_delet are found in field initializers, which run after super(view)
         * has set itemView, so the lookup has a view to search.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {


            View view_choose_time;
            BottomSheetDialog sheetDialog;
            RadioGroup radiogroup = (RadioGroup) itemView.findViewById(R.id.radiogroup);
            RadioButton radio_default = null;
            ImageView txt_delet = (ImageView) itemView.findViewById(R.id.img_delet);
            ImageView img_cardtype;
            TextView txt_cardnumber;
            CardView card_list_rectangle_radius;
            public ViewHolder(View view) {
                super(view);
                radio_default = (RadioButton) itemView.findViewById(R.id.radio_default);
                img_cardtype = (ImageView) itemView.findViewById(R.id.img_cardtype);
                txt_cardnumber = (TextView) itemView.findViewById(R.id.txt_cardnumber);
                card_list_rectangle_radius = (CardView)itemView.findViewById(R.id.card_list_rectangle_radius);

                // Records the tapped row and rebinds every row, so that onBindViewHolder checks
                // only this one. It then asks the server to make that row's card the default, by
                // its stripe card id.
                radio_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lastSelectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                        Log.e("sdfhsdfkjhdskjfhsdf","lastSelectedPosition==>"+lastSelectedPosition);
                        Log.e("sfjhjsfasf",arrayList.get(lastSelectedPosition).getCard_number());

                        DeFaultCardAPI(Utility.getStringSharedPreferences(PaymentActivity.this, "member_id"),arrayList.get(lastSelectedPosition).getStripe_card_id());

                    }
                });

            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so the RecyclerView adds the row itself; both
            // dimensions wrap content to fit the horizontal list.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_getcard, parent, false);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {



            // The card number is shown exactly as the server returned it.
            holder.txt_cardnumber.setText(arrayList.get(position).getCard_number());

            // The icon is chosen by a case-insensitive match on the type name; any other type sets
            // no icon in this method.
            if (arrayList.get(position).getCard_type().equalsIgnoreCase("MasterCard")){

                holder.img_cardtype.setBackgroundResource(R.drawable.ic_mastercard_card);
            }else if (arrayList.get(position).getCard_type().equalsIgnoreCase("American Express")){

                holder.img_cardtype.setBackgroundResource(R.drawable.ic_americanexpress);
            }else if (arrayList.get(position).getCard_type().equalsIgnoreCase("Visa")){

                holder.img_cardtype.setBackgroundResource(R.drawable.ic_visa_card);
            }




            // Passes the row's stripe card id into the confirmation dialog, whose confirm button
            // deletes that card.
            holder.txt_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   Dialog(PaymentActivity.this,arrayList.get(position).getStripe_card_id());
                }
            });


            // Sets the radio on every bind, so a recycled row never keeps a stale check.
            holder.radio_default.setChecked(lastSelectedPosition == position);

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }



    }

    /**
     * Does nothing when there is no connection, and no progress dialog is shown in that case.
     */
    public void GetSavedCardAPI(String Member_id) {
        if (ConnectionUtil.isInternetAvailable(PaymentActivity.this)){
            MainActivity.progressBar.show(PaymentActivity.this,"Loading..");

            Call<GetCardResponse> call = WebApiClient.getInstance(PaymentActivity.this).getWebApi().callgetCardApi(Member_id);
            call.enqueue(new Callback<GetCardResponse>() {
                @Override
                public void onResponse(Call<GetCardResponse> call, Response<GetCardResponse> response) {
                    // The progress dialog is dismissed on HTTP 200 before the body is inspected. A
                    // missing body or a status other than "200" leaves the list unchanged and
                    // shows no message.
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body()!= null){
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                List<GetCardResponse_Payload> arrayList = response.body().getPayload();


                                PaymentActivity.OffersRecyclerViewAdapter mAdapter = new PaymentActivity.OffersRecyclerViewAdapter(arrayList,PaymentActivity.this);
                                // Horizontal orientation lays the saved cards out side by side.
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                                rvCard.setLayoutManager(mLayoutManager);
                                rvCard.setItemAnimator(new DefaultItemAnimator());
                                rvCard.setAdapter(mAdapter);

                            }
                        }
                    } else {

                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(PaymentActivity.this, getResources().getString(R.string.server_error));
                    }

                }

                @Override
                public void onFailure(Call<GetCardResponse> call, Throwable t) {

                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(PaymentActivity.this, getResources().getString(R.string.server_error));

                }
            });


        }

    }

    /**
     * Follows the same progress and connectivity pattern as GetSavedCardAPI; a confirmed delete
     * reloads the saved cards.
     */
    public void DeletCardAPI(String Member_id,String Stripe_card_id) {


        if (ConnectionUtil.isInternetAvailable(PaymentActivity.this)){

            MainActivity.progressBar.show(PaymentActivity.this,"Loading..");

            Call<Success_Response> call = WebApiClient.getInstance(PaymentActivity.this).getWebApi().callDeletCardApi(Member_id,Stripe_card_id);

            call.enqueue(new Callback<Success_Response>() {
                @Override
                public void onResponse(Call<Success_Response> call, Response<Success_Response> response) {
                    if (response.code() == 200) {

                        MainActivity.progressBar.getDialog().dismiss();

                        if (response.body()!= null){

                            // Success needs both HTTP 200 and a body status of "200"; the list is
                            // then fetched again rather than edited in place.
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                Toast.makeText(PaymentActivity.this, "Card Delet successfully", Toast.LENGTH_SHORT).show();
                                GetSavedCardAPI(Utility.getStringSharedPreferences(PaymentActivity.this, "member_id"));


                            }
                        }


                    } else {
                        // Non-200 replies are parsed as an ErrorResponse JSON body, and its name
                        // and message are shown. The progress dialog is dismissed only once that
                        // body has been read and parsed.
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = null;
                        try {
                            errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(PaymentActivity.this, errorResponse.getError().getName()+"\n"+errorResponse.getError().getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<Success_Response> call, Throwable t) {

                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(PaymentActivity.this, getResources().getString(R.string.server_error));

                }
            });


        }

    }

    /**
     * Marks a card as default on the server. The radio has already been updated locally by the
     * adapter, so success only shows a toast and does not reload the list.
     */
    public void DeFaultCardAPI(String Member_id,String Stripe_card_id) {


        if (ConnectionUtil.isInternetAvailable(PaymentActivity.this)){

            MainActivity.progressBar.show(PaymentActivity.this,"Loading..");

            Call<Success_Response> call = WebApiClient.getInstance(PaymentActivity.this).getWebApi().callDefaultCardApi(Member_id,Stripe_card_id);

            call.enqueue(new Callback<Success_Response>() {
                @Override
                public void onResponse(Call<Success_Response> call, Response<Success_Response> response) {
                    if (response.code() == 200) {

                        MainActivity.progressBar.getDialog().dismiss();

                        if (response.body()!= null){

                            // A body status other than "200" leaves the dialog dismissed and shows
                            // nothing.
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                Toast.makeText(PaymentActivity.this, "Card Default successfully", Toast.LENGTH_SHORT).show();


                            }
                        }


                    } else {
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = null;
                        try {
                            errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(PaymentActivity.this, errorResponse.getError().getName()+"\n"+errorResponse.getError().getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<Success_Response> call, Throwable t) {

                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(PaymentActivity.this, getResources().getString(R.string.server_error));

                }
            });


        }

    }

    /**
     * Sends the validated card fields in the order member id, name, number, month, year, CVV; the
     * response decides between closing the screen and reloading the list.
     */
    public void AddCardAPI(String Member_id,String card_name,String card_number,String exp_month,String exp_year,String cvv) {


        if (ConnectionUtil.isInternetAvailable(PaymentActivity.this)){

            MainActivity.progressBar.show(PaymentActivity.this,"Loading..");

            Call<Success_Response> call = WebApiClient.getInstance(PaymentActivity.this).getWebApi().callAddCardApi(Member_id,card_name,card_number,exp_month,exp_year,cvv);

            call.enqueue(new Callback<Success_Response>() {
                @Override
                public void onResponse(Call<Success_Response> call, Response<Success_Response> response) {
                    if (response.code() == 200) {

                        MainActivity.progressBar.getDialog().dismiss();

                        if (response.body()!= null){

                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                // Screens opened with the "close" flag return to their caller
                                // right after a successful add.
                                if (screentype.equalsIgnoreCase("close")) {
                                    PaymentActivity.this.finish();
                                }else{
                                    Toast.makeText(PaymentActivity.this, "Card Add successfully", Toast.LENGTH_SHORT).show();
                                    GetSavedCardAPI(Utility.getStringSharedPreferences(PaymentActivity.this, "member_id"));

                                }

                            }
                        }


                    } else {
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = null;
                        try {
                            errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(PaymentActivity.this, errorResponse.getError().getName()+"\n"+errorResponse.getError().getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<Success_Response> call, Throwable t) {

                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(PaymentActivity.this, getResources().getString(R.string.server_error));

                }
            });


        }

    }

    /**
     * Builds a centered, full-width confirmation dialog; the second parameter receives the stripe
     * card id from the adapter and is passed unchanged to DeletCardAPI.
     */
    public void Dialog(final Context context ,final String card_number){

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        // A transparent window background lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final TextView txtTitle, txtDone, txtCancel;

        txtTitle = dialog.findViewById(R.id.txt_title);
        txtDone = dialog.findViewById(R.id.txt_done);
        txtCancel = dialog.findViewById(R.id.txt_cancel);

        txtTitle.setText("Are you want you sure delete card");

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is dismissed before the delete request starts, so the progress dialog
        // replaces it on screen.
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                DeletCardAPI(Utility.getStringSharedPreferences(context,"member_id"),card_number);

            }
        });


        Window window = dialog.getWindow();

        // The attributes are changed on this copy and only take effect when they are set back on
        // the window.
        WindowManager.LayoutParams wlp = window.getAttributes();


        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;


        window.setAttributes(wlp);

        dialog.show();
    }

    /**
     * Turns typed input into month, slash, year form. Each setText inside afterTextChanged fires
     * the watcher again, and beforeTextChanged records the new starting length before the nested
     * pass. For example, typing "5" becomes "05/", and the nested pass sees a slash at the end and
     * changes nothing.
     */
    public class TwoDigitsCardTextWatcher implements TextWatcher {

        private static final String INITIAL_MONTH_ADD_ON = "0";
        private static final String DEFAULT_MONTH = "01";
        private static final String SPACE = "/";

        private EditText mEditText;
        /**
         * Text length before the current edit, compared afterwards to tell deletion from typing.
         */
        private int mLength;

        public TwoDigitsCardTextWatcher(EditText editText) {
            this.mEditText = editText;
        }

        /**
         * Runs before every change, including changes made by this watcher's own setText calls.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.mLength = this.mEditText.getText().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Clears any error shown on the field as soon as the text changes.
            mEditText.setError(null);
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            // Erasing means the text got shorter, and most reformatting is skipped in that case so
            // the user can delete the slash.
            boolean isErasing = this.mLength > this.mEditText.getText().length();

            // While erasing, text that now begins with the slash is left alone.
            if (isErasing && editable.toString().startsWith(SPACE)) {
                return;
            }

            // A first character with no digit is replaced by the default month and a slash, giving
            // "01/".
            if (editable.length() == 1 && !isNumberChar(String.valueOf(editable.charAt(0)))) {//If user starts with a non-digit
                this.mEditText.setText(DEFAULT_MONTH + SPACE);
            }
            else if (editable.length() == 1 && !isCharValidMonth(editable.charAt(0))) {//If first digit cannot start a two-digit month
                this.mEditText.setText(INITIAL_MONTH_ADD_ON + String.valueOf(editable.charAt(0)) + SPACE);
            }
            else if (editable.length() == 2 &&
                    String.valueOf(editable.charAt(editable.length() - 1)).equals(SPACE)) {//If user inserts '/' after one digit
                this.mEditText.setText(INITIAL_MONTH_ADD_ON + editable);//add one 0 before month
            }
            else if (!isErasing && editable.length() == 2 &&
                    !String.valueOf(editable.charAt(editable.length() - 1)).equals(SPACE)) {//Append '/' after two digits
                // Typing "12" gives "12/"; erasing back to two characters does not re-add the
                // slash.
                this.mEditText.setText(this.mEditText.getText().toString() + SPACE);
            }
            else if (editable.length() == 3 &&
                    !String.valueOf(editable.charAt(editable.length() - 1)).equals(SPACE) &&
                    !isErasing) {//Insert missing '/' before the year
                // Typing a third character straight after two digits, as in "123", inserts the
                // slash at index 2 to give "12/3".
                editable.insert(2, SPACE);
                this.mEditText.setText(String.valueOf(editable));
            }
            else if (editable.length() > 3) {
                // Longer text whose first digit cannot start a two-digit month gets a leading
                // zero, so "5/30" becomes "05/30".
                if (!isCharValidMonth(editable.charAt(0))) {
                    this.mEditText.setText(INITIAL_MONTH_ADD_ON + editable);//add one 0 before month
                }
            }

            // The cursor moves to the end after typing, but stays where it is while erasing.
            if (!isErasing) {
                this.mEditText.setSelection(this.mEditText.getText().toString().length());
            }
        }

        /**
         * True for '0' and '1', which can start a two-digit month, and also for any non-digit,
         * which is treated as 0.
         */
        private boolean isCharValidMonth(char charAt) {
            int value = Character.isDigit(charAt) ? Integer.parseInt(String.valueOf(charAt)) : 0;
            return value <= 1;
        }

        /**
         * True when the string contains at least one digit anywhere.
         */
        private boolean isNumberChar(String string) {
            return string.matches(".*\\d.*");
        }
    }

    /**
     * Only RESULT_OK fills the form; a cancelled or failed scan is logged and the fields stay as
     * they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN_CARD) {
            if (resultCode == RESULT_OK) {
                Card scanResult = data.getParcelableExtra("RESULT_PAYCARDS_CARD");

                // Never log a raw card number.
                String resultDisplayStr = "Card number: " + scanResult.getCardNumberRedacted()
                        + "\nCard holder: " + scanResult.getCardHolderName()
                        + "\nCard expiration date: " + scanResult.getExpirationDate();
                Log.e("kfjdsagjsdhsdf","Card info: " + resultDisplayStr);
                // The full number goes into the field and the preview, while only the redacted
                // form is written to the log.
                scaneCreditCard = scanResult.getCardNumber();

                // Setting the text fires the number watcher, which regroups the digits, and
                // setting the expiry below fires the expiry formatter.
                edtCardnumber.setText(scaneCreditCard);
                edtHoldername.setText(scanResult.getCardHolderName());
                edtMonthYear.setText(scanResult.getExpirationDate());

            } else if (resultCode == RESULT_CANCELED){
                  Log.i("kfjdsagjsdhsdf","Scan canceled");
            }else{

                Log.i("kfjdsagjsdhsdf","Scan failed");
            }
        }
    }
}
