/*
 * Shows the signed-in member's saved payment cards and lets them pick a default card or delete a
 * non-default one, all through the remote API. onResume fetches the list for the member id stored
 * in shared preferences. Each successful default or delete call fetches that list again, so the
 * screen is rebuilt from the server's data after every change. The inner adapter binds each card's
 * number, expiry, brand images and default flag. Its radio tap calls DeFaultCardAPI, and its
 * delete icon opens the confirmation dialog, whose confirm button calls DeletCardAPI. The list
 * fetch uses this class's static spinner, while the default and delete calls use MainActivity's
 * static spinner.
 */
package com.elrotix.xlmusic.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.paymentgetway.getcardresponse.GetCardResponse;
import com.elrotix.xlmusic.response.paymentgetway.getcardresponse.GetCardResponse_Payload;
import com.elrotix.xlmusic.response.success_Response.Success_Response;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardListActivity extends AppCompatActivity {
    /**
     * Static, so every instance of this activity shares one spinner. Only GetSavedCardAPI shows
     * it, and each of its reply paths dismisses it.
     */
    public static CustomProgressBar progressBar = new CustomProgressBar();
    private ImageView imgHomeasupPlaylist;
    private TextView toolbarTitle;
    private TextView btn_add_card;
    private Toolbar toolbar;
    private RecyclerView rvCard;
    /**
     * Replaced by a new adapter on every fetch that returns cards, so any per-adapter state such
     * as lastSelectedPosition starts over at -1.
     */
    OffersRecyclerViewAdapter radiousAdapter;

    private ImageView imgAddPlaylist;

    private ImageView imgMorePlaylist;

    int selectedPos;
    private TextView txt_nocard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        initView();
        toolbarTitle.setText("Payment");

        btn_add_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes no extras and waits for no result; a card added there shows up through
                // the onResume refetch.
                Intent homeIntent = new Intent(CardListActivity.this, PaymentActivity.class);
                startActivity(homeIntent);

            }
        });

        imgHomeasupPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow goes through the same back handling as the system back button.
                onBackPressed();
            }
        });


    }

    /**
     * Must run after setContentView, because findViewById searches the layout that call inflated.
     * The add and more icons are looked up here but get no listeners in this class.
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imgHomeasupPlaylist = (ImageView) findViewById(R.id.img_homeasup_playlist);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        btn_add_card = (TextView) findViewById(R.id.btn_add_card);
        txt_nocard = (TextView) findViewById(R.id.txt_nocard);

        imgAddPlaylist = (ImageView) findViewById(R.id.img_add_playlist);
        imgMorePlaylist = (ImageView) findViewById(R.id.img_more_playlist);

        rvCard = (RecyclerView) findViewById(R.id.rv_card);
    }

    /**
     * Loads the cards for memberid asynchronously and rebuilds the list from the reply. With no
     * connection it returns at once, showing neither the spinner nor any message.
     */
    public void GetSavedCardAPI(String memberid) {
        if (ConnectionUtil.isInternetAvailable(this)) {
            progressBar.show(this, "Loading..");
            WebApiClient
                    .getInstance(this)
                    .getWebApi()
                    .callgetCardApi(memberid)
                    .enqueue(new Callback<GetCardResponse>() {
                        @Override
                        public void onResponse(Call<GetCardResponse> call, retrofit2.Response<GetCardResponse> response) {
                            // Two checks in a row: the HTTP code, then the status string inside
                            // the body. An HTTP 200 with a null body or a status other than "200"
                            // closes the spinner and leaves the list as it was, with no message.
                            if (response.code() == 200) {
                                progressBar.getDialog().dismiss();
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {

                                        List<GetCardResponse_Payload> cardResponsePayloads = response.body().getPayload();
                                        // A null or empty payload swaps the list for the "no card"
                                        // text. For example, after the last card is deleted, the
                                        // refetch can land here.
                                        if (cardResponsePayloads != null && cardResponsePayloads.size() > 0) {

                                            radiousAdapter = new OffersRecyclerViewAdapter(cardResponsePayloads,CardListActivity.this);
                                            // Vertical and not reversed, so the payload order from
                                            // the server is the on-screen order from top to
                                            // bottom.
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), OrientationHelper.VERTICAL, false);
                                            rvCard.setLayoutManager(layoutManager);
                                            rvCard.setItemAnimator(new DefaultItemAnimator());
                                            rvCard.setAdapter(radiousAdapter);


                                            txt_nocard.setVisibility(View.GONE);
                                            rvCard.setVisibility(View.VISIBLE);
                                        } else {
                                            txt_nocard.setVisibility(View.VISIBLE);
                                            rvCard.setVisibility(View.GONE);
                                        }

                                    }
                                }
                            } else {
                                // Any other HTTP code, for example 401 or 500, gets the generic
                                // server error. Unlike the default and delete calls, the error
                                // body is never read here.
                                progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(CardListActivity.this, getResources().getString(R.string.server_error));
                            }

                        }

                        @Override
                        public void onFailure(Call<GetCardResponse> call, Throwable t) {
                            // Retrofit calls this on a network error or when the reply cannot be
                            // turned into a GetCardResponse, so the spinner must also be closed
                            // here.
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(CardListActivity.this, getResources().getString(R.string.server_error));

                        }
                    });
        }
    }
    /**
     * Asks the server to make stripe_cardid the member's default card. On success it shows a toast
     * and calls GetSavedCardAPI, so the radio states are redrawn from the server's default flags.
     */
    public void DeFaultCardAPI(String memberid, String stripe_cardid) {
        if (ConnectionUtil.isInternetAvailable(this)) {
            Log.e("parammmmmm","id==> "+memberid);
            Log.e("parammmmmm","stripecardid==> "+stripe_cardid);
            // This call uses MainActivity's spinner, not this class's, so every dismiss below must
            // also go through MainActivity.progressBar to close the same dialog.
            MainActivity.progressBar.show(this, "Loading..");
            WebApiClient
                    .getInstance(this)
                    .getWebApi()
                    .callDefaultCardApi(memberid,stripe_cardid)
                    .enqueue(new Callback<Success_Response>() {
                        @Override
                        public void onResponse(Call<Success_Response> call, retrofit2.Response<Success_Response> response) {
                            if (response.code() == 200) {
                                // Dismissed before the body is checked, so a body whose status is
                                // not "200" just closes the spinner without any message.
                                MainActivity.progressBar.getDialog().dismiss();
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        Toast.makeText(CardListActivity.this, "Card Default successfully", Toast.LENGTH_SHORT).show();
                                        // The refetch opens this class's own spinner while the
                                        // list reloads.
                                        GetSavedCardAPI(Utility.getStringSharedPreferences(CardListActivity.this, "member_id"));
                                    }
                                }
                            } else {
                                // A non-200 reply is read as an ErrorResponse, and its name and
                                // message are shown together. If that body cannot be read, the
                                // spinner is dismissed and a server error is shown instead.
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = null;
                                try {
                                    // string() reads the error body. The catch also handles a
                                    // RuntimeException, such as malformed JSON or a null anywhere
                                    // in the getError chain, and falls back to the server error
                                    // text.
                                    errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    // Both the try and the catch dismiss the spinner, so it closes
                                    // whichever way parsing ends.
                                    MainActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(CardListActivity.this, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                                } catch (IOException | RuntimeException e) {
                                    e.printStackTrace();
                                    MainActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(CardListActivity.this, getResources().getString(R.string.server_error));
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<Success_Response> call, Throwable t) {
                            // Also reached when the reply cannot be converted into a
                            // Success_Response.
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(CardListActivity.this, getResources().getString(R.string.server_error));

                        }
                    });
        }


    }
    /**
     * Builds and shows a confirm-or-cancel dialog for deleting card_id. Cancel only closes the
     * dialog. Confirm closes it and calls DeletCardAPI with the member id read through mContext.
     */
    public void Dialog(final Context mContext, final String card_id) {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        // A transparent window background means only the layout's own background is drawn, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_done = (TextView) dialog.findViewById(R.id.txt_done);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);

        txt_title.setText("Are you want you sure delet card");

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // card_id is the value captured when the dialog was built, so the card confirmed
                // is always the one whose delete icon was tapped.
                DeletCardAPI(Utility.getStringSharedPreferences(mContext, "member_id"),card_id);

            }
        });


        // The window settings are applied after setContentView and before show(): full width,
        // height that wraps the content, centred, with the DialogAnimation style.
        WindowManager.LayoutParams wlp = null;
        Window window = dialog.getWindow();
        wlp = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        dialog.show();
    }

    /**
     * Follows the same request, spinner and error-handling steps as DeFaultCardAPI, but deletes
     * stripe_cardid from the member's saved cards.
     */
    public void DeletCardAPI(String memberid, String stripe_cardid) {
        if (ConnectionUtil.isInternetAvailable(this)) {
            MainActivity.progressBar.show(this, "Loading..");
            WebApiClient
                    .getInstance(this)
                    .getWebApi()
                    .callDeletCardApi(memberid,stripe_cardid)
                    .enqueue(new Callback<Success_Response>() {
                        @Override
                        public void onResponse(Call<Success_Response> call, retrofit2.Response<Success_Response> response) {
                            if (response.code() == 200) {
                                MainActivity.progressBar.getDialog().dismiss();
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        Toast.makeText(CardListActivity.this, "Card Delet successfully", Toast.LENGTH_SHORT).show();
                                        // The refetch rebuilds the list without the deleted card.
                                        // If no cards remain, the "no card" text is shown instead.
                                        GetSavedCardAPI(Utility.getStringSharedPreferences(CardListActivity.this, "member_id"));

                                    }
                                }
                            } else {
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    MainActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(CardListActivity.this, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                                } catch (IOException | RuntimeException e) {
                                    e.printStackTrace();
                                    MainActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(CardListActivity.this, getResources().getString(R.string.server_error));
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<Success_Response> call, Throwable t) {
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(CardListActivity.this, getResources().getString(R.string.server_error));

                        }
                    });
        }


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, so the list always reflects the
        // server's data for the stored member_id.
        GetSavedCardAPI(Utility.getStringSharedPreferences(this, "member_id"));

    }


    /**
     * Binds the card list passed in by GetSavedCardAPI. The checked radio and the delete icon come
     * from each card's default flag; lastSelectedPosition only records the row that was last
     * tapped.
     */
    public class OffersRecyclerViewAdapter extends RecyclerView.Adapter<OffersRecyclerViewAdapter.ViewHolder> {
        private List<GetCardResponse_Payload> arrayList;
        private Context context;
        private int lastSelectedPosition = -1;

        public OffersRecyclerViewAdapter(List<GetCardResponse_Payload> arrayObj, Context context) {
            this.arrayList = arrayObj;
            this.context = context;
        }
        @NonNull
        @Override
        public OffersRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, then given full-width, wrap-height params, so each
            // row fills the width of the list.
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_getcard, parent, false);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            listItem.setLayoutParams(layoutParams);
            return new OffersRecyclerViewAdapter.ViewHolder(listItem);

        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Log.e("sadfkdsfkjsdfdsf","onBindViewHolder==>"+lastSelectedPosition);

            holder.txt_cardnumber.setText(arrayList.get(position).getCard_number());
            // Card types are matched ignoring case against three brand names, and American Express
            // reuses the MasterCard background. Any other type sets neither image, so a recycled
            // row keeps whatever images it showed before, or its layout defaults.
            if(arrayList.get(position).getCard_type().equalsIgnoreCase("MasterCard"))
            {
                holder.img_card_bg.setImageResource(R.drawable.mastercard_bg);
                holder.img_cardtype.setBackgroundResource(R.drawable.ic_mastercard_card);
            }
            else if(arrayList.get(position).getCard_type().equalsIgnoreCase("American Express"))
            {
                holder.img_cardtype.setBackgroundResource(R.drawable.ic_americanexpress);
                holder.img_card_bg.setImageResource(R.drawable.mastercard_bg);
            }
            else if(arrayList.get(position).getCard_type().equalsIgnoreCase("Visa"))
            {
                holder.img_cardtype.setBackgroundResource(R.drawable.ic_visa_card);
                holder.img_card_bg.setImageResource(R.drawable.visacard_bg);
            }

            // The check is cleared first and then set from the default flag, so a recycled row
            // never keeps the old check. Default cards hide the delete icon, so the current
            // default cannot be deleted from this list.
            holder.radio_default.setChecked(false);
            if(arrayList.get(position).getDefault())
            {
                holder.img_delet.setVisibility(View.GONE);
                holder.radio_default.setChecked(true);
                Log.e("fdsjkhskjfdhjksdf","isdefault==>"+position+" "+ arrayList.get(position).getDefault());
            }else {
                holder.img_delet.setVisibility(View.VISIBLE);
                holder.radio_default.setChecked(false);
                Log.e("fdsjkhskjfdhjksdf","isdefault==>"+position+" "+ arrayList.get(position).getDefault());
            }


            holder.txt_expiredate.setText(arrayList.get(position).getCard_expiry_date());



            // A new listener is attached on every bind, capturing this bind's position to look up
            // the card's Stripe id.
            holder.img_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog(CardListActivity.this, arrayList.get(position).getStripe_card_id());

                }
            });

        }

        @Override
        public int getItemCount() {
            // arrayList is never null here, because GetSavedCardAPI only builds an adapter for a
            // non-null, non-empty payload.
            return arrayList.size();
        }


        /**
         * The fields with initializers that read itemView run after super(itemView) has set it, so
         * they find their views just like the lookups done in the constructor body.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            RadioButton radio_default = null;
            TextView txt_expiredate = itemView.findViewById(R.id.txt_expiredate);
            ImageView img_card_bg = itemView.findViewById(R.id.img_card_bg);
            ImageView img_cardtype;
            RadioGroup radiogroup = itemView.findViewById(R.id.radiogroup);
            TextView txt_cardnumber;
            ImageView img_delet = itemView.findViewById(R.id.img_delet);
            CardView card_list_rectangle_radius;
            public ViewHolder(View itemView) {
                super(itemView);
                radio_default = (RadioButton) itemView.findViewById(R.id.radio_default);
                img_cardtype = itemView.findViewById(R.id.img_cardtype);
                txt_cardnumber = itemView.findViewById(R.id.txt_cardnumber);
                card_list_rectangle_radius = itemView.findViewById(R.id.card_list_rectangle_radius);


                // Selecting the radio button makes this card the member's default card
                radio_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the tap happens, not captured at bind time, so
                        // it matches the row's current place in the list.
                        lastSelectedPosition = getAdapterPosition();
                        Log.e("sadfkdsfkjsdfdsf","setOnClickListener==>"+lastSelectedPosition);
                        Log.e("sfjhjsfasf",arrayList.get(lastSelectedPosition).getCard_number());
                        // Rebinding redraws every radio from the old default flags, so the tapped
                        // radio goes back to unchecked until the refetch after DeFaultCardAPI
                        // succeeds.
                        notifyDataSetChanged();
                        DeFaultCardAPI(Utility.getStringSharedPreferences(CardListActivity.this, "member_id"),arrayList.get(lastSelectedPosition).getStripe_card_id());

                    }
                });

            }


        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
