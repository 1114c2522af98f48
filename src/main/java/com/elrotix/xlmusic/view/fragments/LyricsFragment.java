/*
 * Shows the lyrics of one song. onCreateView reads the song name, id and artist from the fragment
 * arguments, puts the name and artist in the toolbar and calls lyricsAPI with the id. lyricsAPI
 * sends an asynchronous request behind the static progress dialog held by MainActivity. The
 * callback shows the lyrics text, a fixed placeholder when the lyrics are null or empty, or a
 * dialog built from the server's error body. When offline, a dialog is shown and no request is
 * sent.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.lyricsresponse.LyricsResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.view.MainActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LyricsFragment extends Fragment {
    View view;

    ImageView img_homeasup;
    TextView txt_lyrics, toolbar_title, toolbar_desc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_lyrics, container, false);

        img_homeasup = view.findViewById(R.id.img_homeasup);
        txt_lyrics = view.findViewById(R.id.txt_lyrics);
        toolbar_title = view.findViewById(R.id.toolbar_title);
        toolbar_desc = view.findViewById(R.id.toolbar_desc);

        // getArguments is dereferenced directly, so the fragment must be created with a Bundle; it
        // carries "songname", "songId" and "artistname" as strings.
        String songname = getArguments().getString("songname");
        String songId = getArguments().getString("songId");
        String artistname = getArguments().getString("artistname");
        Log.e("safkhkjfasjsaf", "MediaId => " + songId);
        Log.e("safkhkjfasjsaf", "Songname => " + songname);

        toolbar_title.setText(songname);
        toolbar_desc.setText(artistname);

        // Started while the view is still being built; txt_lyrics is already assigned above, so
        // the callback can write to it.
        lyricsAPI(songId);

        img_homeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });

        return view;
    }

    private void lyricsAPI(String MediaId) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            MainActivity.progressBar.show(getActivity());
            Log.e("DSfjsdhfgsdjhgfh", "mediaid==>>" + MediaId);
            Call<LyricsResponse> call = WebApiClient.getInstance(getActivity()).getWebApi().
                    callLyricsApi(MediaId);
            call.enqueue(new Callback<LyricsResponse>() {
                @Override
                public void onResponse(Call<LyricsResponse> call, Response<LyricsResponse> response) {
                    // Dismissed first on every response; the error branch below dismisses again.
                    MainActivity.progressBar.getDialog().dismiss();
                        // Retrofit leaves the body null for non-2xx responses; those go to the
                        // error branch below, which reads the error body instead.
                        if (!response.isSuccessful() || response.body() != null) {
                            // The status is the HTTP code as text: 200 becomes "200" and shows
                            // lyrics, while 404 becomes "404" and goes to the error branch.
                            String statuus = String.valueOf(response.code());
                            Log.e("DSfjsdhfgsdjhgfh", "status==>>" + statuus);
                            if (statuus.equalsIgnoreCase("200")) {
                                // A null and an empty lyrics string both give the placeholder
                                // message.
                                if (response.body().getPayload().getLyrics() != null && !response.body().getPayload().getLyrics().isEmpty()) {
                                    txt_lyrics.setText(response.body().getPayload().getLyrics());
                                } else {
                                    txt_lyrics.setText("No lyrics available for this song");
                                }
                            } else {
                                try {
                                    String err = response.errorBody().string();
                                    Gson gson = new Gson();
                                    ErrorResponse errorResponse = gson.fromJson(err, ErrorResponse.class);
                                    MainActivity.progressBar.getDialog().dismiss();
                                    // Skips the dialog when the fragment is no longer attached to
                                    // an activity.
                                    if (getActivity() != null) {
                                        GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }



                }

                @Override
                public void onFailure(Call<LyricsResponse> call, Throwable t) {

                    MainActivity.progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        } else {
            // Offline, the lyrics view keeps its layout text and only this dialog is shown.
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

}
