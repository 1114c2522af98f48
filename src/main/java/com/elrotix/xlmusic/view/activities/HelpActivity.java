/*
 * Shows a list of help topics fetched from the server; tapping a topic opens its URL in
 * WebViewActivity. onCreate sets fonts, points the contact link at ContactUsActivity, fills a
 * local list of HelpModel entries, configures the RecyclerView and then calls HelpApi. HelpApi,
 * when a connection is reported, shows the shared LoginActivity loader and requests the topics. On
 * a successful reply it wraps the returned payload in a new HelpAdapter; error replies and
 * failures close the loader and show a dialog. Until a reply arrives, the list has no adapter and
 * shows nothing.
 */
package com.elrotix.xlmusic.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.HelpModel;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.helpresponse.Help_Response;
import com.elrotix.xlmusic.response.helpresponse.Help_Response_Payload;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.SetFontTypeFace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {

    HelpAdapter helpAdapter;
    RecyclerView rv_help_list;
    ArrayList<HelpModel> helplist = new ArrayList<>();
    ImageView img_back;
    TextView txt_help_title,txt_contact_us;
    /**
     * Holds the payload of the latest successful reply. It starts empty and is replaced, not
     * merged.
     */
    List<Help_Response_Payload> help_response_payloadList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_help);

        rv_help_list = (RecyclerView) findViewById(R.id.rv_help_list);
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_help_title = (TextView) findViewById(R.id.txt_help_title);
        txt_contact_us = (TextView) findViewById(R.id.txt_contact_us);

        txt_help_title.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_contact_us.setTypeface(SetFontTypeFace.setClanPro_Bold(getApplicationContext()));

        txt_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HelpActivity.this, ContactUsActivity.class);
                startActivity(intent);
            }
        });
        // The fixed entries fill helplist in this order, while the RecyclerView is given the
        // server payload instead.
        HelpModel helpModel1 = new HelpModel(R.drawable.ic_news, "News & Offers");
        helplist.add(helpModel1);

        HelpModel helpModel2 = new HelpModel(R.drawable.ic_tips, "Tips & Tutorials");
        helplist.add(helpModel2);

        HelpModel helpModel3 = new HelpModel(R.drawable.ic_trouble, "Troubleshooting");
        helplist.add(helpModel3);

        HelpModel helpModel4 = new HelpModel(R.drawable.ic_feedback, "Feedback");
        helplist.add(helpModel4);

        HelpModel helpModel5 = new HelpModel(R.drawable.ic_basic, "The Basics");
        helplist.add(helpModel5);

        HelpModel helpModel6 = new HelpModel(R.drawable.ic_get_stated, "Getting Started");
        helplist.add(helpModel6);

        HelpModel helpModel7 = new HelpModel(R.drawable.ic_play, "Using XLMusic");
        helplist.add(helpModel7);

        HelpModel helpModel8 = new HelpModel(R.drawable.new_msg_setting, "Using On Android");
        helplist.add(helpModel8);

        HelpModel helpModel9 = new HelpModel(R.drawable.ic_manage_account, "Manage Account");
        helplist.add(helpModel9);

        HelpModel helpModel10 = new HelpModel(R.drawable.ic_subs, "Subscription Help");
        helplist.add(helpModel10);

        HelpModel helpModel11 = new HelpModel(R.drawable.ic_music, "XLMusic");
        helplist.add(helpModel11);

        HelpModel helpModel12 = new HelpModel(R.drawable.ic_artist, "GetUserProfileArtist Connect");
        helplist.add(helpModel12);

        HelpModel helpModel13 = new HelpModel(R.drawable.ic_advertise, "Advertise Your Business");
        helplist.add(helpModel13);

        HelpModel helpModel14 = new HelpModel(R.drawable.ic_privacy_policy, "Privacy and Policy");
        helplist.add(helpModel14);

        // No adapter is set here; the RecyclerView stays empty until HelpApi's callback attaches
        // one.
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rv_help_list.setLayoutManager(llm);
        rv_help_list.setItemAnimator(new DefaultItemAnimator());
        rv_help_list.setNestedScrollingEnabled(false);


        // The request is sent after the layout manager is set, so the adapter attached in the
        // callback can lay out at once.
        HelpApi();

        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();

                break;

        }
    }

    /**
     * Binds each payload entry to a row_help view: its title, its icon loaded by
     * GlobalMethods.loadImage, and a click that opens WebViewActivity with the entry's url and the
     * title "Help". The adapter keeps the list reference it is given, not a copy.
     */
    public class HelpAdapter extends RecyclerView.Adapter {
        List<Help_Response_Payload> help_list = new ArrayList<>();

        public HelpAdapter(List<Help_Response_Payload> help_list) {
            this.help_list = help_list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without attaching to the parent, because RecyclerView attaches
            // them itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_help, parent, false);
            return new ViewHolderHelp(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // A null entry skips binding entirely, so a recycled row keeps its previous text, icon
            // and click listener.
            if (help_list.get(position) != null) {
                ViewHolderHelp viewHolderHelp = (ViewHolderHelp) holder;
                // Final so the click listener below captures this position's entry.
                final Help_Response_Payload helpModel = help_list.get(position);
                viewHolderHelp.txt_title.setText(helpModel.getTitle());

                GlobalMethods.loadImage(HelpActivity.this, helpModel.getIcon(), viewHolderHelp.img_help_image);

                // The typeface is set on every bind, including recycled rows.
                viewHolderHelp.txt_title.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));

                viewHolderHelp.ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(HelpActivity.this, WebViewActivity.class);
                        intent.putExtra("url", helpModel.getUrl());
                        intent.putExtra("title", "Help");
                        startActivity(intent);

                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return help_list.size();
        }

        /**
         * Replaces the list reference and redraws every row, without copying or merging.
         */
        public void updateData(ArrayList<Help_Response_Payload> help_list) {
            this.help_list = help_list;
            notifyDataSetChanged();
        }

        /**
         * Looks up the row's three views once per holder, so binding does not search the view tree
         * again.
         */
        public class ViewHolderHelp extends RecyclerView.ViewHolder {
            TextView txt_title;
            ImageView img_help_image;
            LinearLayout ll_main;

            public ViewHolderHelp(View itemView) {
                super(itemView);
                txt_title = (TextView) itemView.findViewById(R.id.txt_title);
                img_help_image = (ImageView) itemView.findViewById(R.id.img_help_image);
                ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);
            }
        }
    }

    public void HelpApi() {

        // The request goes out only when a connection is reported; otherwise the list stays empty
        // and no message appears.
        if (ConnectionUtil.isInternetAvailable(this)) {

            LoginActivity.progressBar.show(this, "Loading..");

            WebApiClient.getInstance(this).getWebApi().callHelpApi().enqueue(new Callback<Help_Response>() {
                @Override
                public void onResponse(Call<Help_Response> call, Response<Help_Response> response) {
                    // The loader closes before the body check, so an HTTP 200 reply whose status
                    // is not "200" leaves the list empty with no message.
                    if (response.code() == 200) {

                        LoginActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            help_response_payloadList = response.body().getPayload();
                            // A new adapter is built for each successful reply rather than
                            // updating the previous one.
                            helpAdapter = new HelpAdapter(help_response_payloadList);
                            rv_help_list.setAdapter(helpAdapter);
                        }

                    } else {
                        try {
                            // The error body is parsed as ErrorResponse JSON. If it cannot be
                            // read or parsed, the loader closes and the generic server error shows.
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            // The name and message from the error body are shown on two lines.
                            GlobalMethods.Dialog(HelpActivity.this, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException | RuntimeException e) {
                            // The dismiss is repeated here because the exception can be thrown
                            // before the dismiss inside the try runs.
                            LoginActivity.progressBar.getDialog().dismiss();
                            e.printStackTrace();
                            GlobalMethods.Dialog(HelpActivity.this, getResources().getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Help_Response> call, Throwable t) {
                    // Network errors arrive with no response; the generic server error string is
                    // shown.
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(HelpActivity.this, getResources().getString(R.string.server_error));
                }
            });
        }

    }

}
