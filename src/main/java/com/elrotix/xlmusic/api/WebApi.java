/*
 * Declares the Retrofit contract the app uses to reach its backend: each abstract method describes
 * one HTTP POST, and Retrofit builds the implementation, whose methods return an unexecuted Call
 * that the caller must execute or enqueue. Request keys come mostly from the string constants
 * declared at the top, so a constant's value is the exact form or part name sent on the wire. Most
 * methods send application/x-www-form-urlencoded fields, three send multipart bodies, and two send
 * an empty POST with no parameters. Many methods share one server path and differ only in which
 * keys they send, often with a type field telling the server which operation to run, so the path
 * alone does not identify an action.
 */
package com.elrotix.xlmusic.api;

import com.elrotix.xlmusic.response.CommanRepons;
import com.elrotix.xlmusic.response.FavritArtistResponse;
import com.elrotix.xlmusic.response.MusicLanguageResponse;
import com.elrotix.xlmusic.response.RegisterResponse;
import com.elrotix.xlmusic.response.UpdateMemberProfileResponse;
import com.elrotix.xlmusic.response.Updateprofile.UpdateProfileResponse;
import com.elrotix.xlmusic.response.albumdetaisresponse.AlbumDetails_Response;
import com.elrotix.xlmusic.response.albumrandomsongresponse.AlbumRandomSong_Response;
import com.elrotix.xlmusic.response.artist_details.Artist_DetaisResponse;
import com.elrotix.xlmusic.response.artistalbumdetails.ArtistAlbumDetails_Response;
import com.elrotix.xlmusic.response.chartresponse.Chart_Response;
import com.elrotix.xlmusic.response.chartresponse.morechartresponse.MoreChartResponse;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.createforyouresponse.CreateForYouresponse;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchResponse;
import com.elrotix.xlmusic.response.editplaylistresponse.PlaylistEditResponse;
import com.elrotix.xlmusic.response.editprofilematrix.EditProfileReponsemain;
import com.elrotix.xlmusic.response.expoler.ExplorResponse;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.getplaneresponse.GetPlaneResponse;
import com.elrotix.xlmusic.response.geturlresponse.GetURLResponse;
import com.elrotix.xlmusic.response.helpcategoryresponse.Help_CategoryResponse;
import com.elrotix.xlmusic.response.helpresponse.Help_Response;
import com.elrotix.xlmusic.response.index.IndexMainRespons;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.lyricsresponse.LyricsResponse;
import com.elrotix.xlmusic.response.manageAddSondResponse.ManageAddSongListResponse;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.moreartistdetaisresponse.MoreArtistDetails_Response;
import com.elrotix.xlmusic.response.moreplaylistdetailsresponse.MorePlayListDetails_Response;
import com.elrotix.xlmusic.response.mymusiclikeresponse.MyMusic_Likes_Response;
import com.elrotix.xlmusic.response.mymusicmyartistresponse.My_Music_Myartist_Response;
import com.elrotix.xlmusic.response.paymentgetway.getcardresponse.GetCardResponse;
import com.elrotix.xlmusic.response.pegasusresponse.PegasusResponse;
import com.elrotix.xlmusic.response.playlistDetailResponse.PlayListDetailResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Response;
import com.elrotix.xlmusic.response.playlisteditcoverphotoresponse.PlaylistEditCoverPhotoResponse;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.response.playnextsongresponse.PlayNextSongResponse;
import com.elrotix.xlmusic.response.playsongresponse.PlaySong_Response;
import com.elrotix.xlmusic.response.radiodetailsresponse.RadioDetailsResponse;
import com.elrotix.xlmusic.response.radioresponse.RadioResponse;
import com.elrotix.xlmusic.response.radioresponse.moreradioresponse.MoreRadioOrPodcastResponse;
import com.elrotix.xlmusic.response.recentsearch.RecentSearchResponse;
import com.elrotix.xlmusic.response.renameplaylistresponse.PlaylistRenameResponse;
import com.elrotix.xlmusic.response.search.SearchResponse;
import com.elrotix.xlmusic.response.searchgenreresponse.Search_genre_Response;
import com.elrotix.xlmusic.response.songdetailsresponse.SongDetailsResponse;
import com.elrotix.xlmusic.response.success_Response.CommonResponse;
import com.elrotix.xlmusic.response.success_Response.Success_Response;
import com.elrotix.xlmusic.response.updateprofilepictureresponse.UpdateProfilePictureResponse;
import com.elrotix.xlmusic.response.videodetailsresponse.VideoDetail_Response;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface  WebApi {

    String  BASE_URL="https://api.musicapp.example/api/"; //-----------------Live
    /**
     * A second host with no path prefix. Every path in this interface is relative, so which host a
     * call reaches depends only on the base URL given to the Retrofit instance that created the
     * implementation, not on the method itself.
     */
    String     BASE_URL1="https://pay.musicapp.example/";

    /**
     * Read only by callExploreApi. callLoginApi writes the same key as a literal, and
     * callRegisterApi uses register_device_token, which holds an identical value, so editing this
     * constant changes the key for the explore request alone.
     */
    String device_token="device_token";
    /**
     * Key for chart requests: callChartDetailsApi, downloadAPI, callPlayChartApi,
     * callChartFollowUnFollowApi and callChartPlayListApi all send it. In downloadAPI it sits
     * beside media_id and playlist_id, and a null argument drops it from the form.
     */
    String chart_id="chart_id";
    //Register Menthod Constants
    String register_type="register_type";
    String photo="profile_photo";
    /**
     * Used as a part name by callRegisterApi. callUpdateUserAPI spells "first_name" as a literal,
     * so a new value here would change the registration key but not the profile-update key.
     */
    String first_name="first_name";
    /**
     * Same split as first_name: the constant names the registration part, while the profile update
     * writes its own literal "last_name".
     */
    String last_name="last_name";
    /**
     * Named by callRegisterApi, callForgotPassApi and callChangeEmail. callLoginApi writes "email"
     * directly, so the login form keeps that key even if this value changes.
     */
    String email="email";
    /**
     * Part name for callRegisterApi only; callLoginApi sends its password under a literal
     * "password" key.
     */
    String password="password";
    /**
     * Shared by the registration part and, as a matching literal, by callUpdateUserAPI. The format
     * of the date string is whatever the caller puts in, since both send it as plain text.
     */
    String date_of_birth="date_of_birth";
    /**
     * Registration reads this constant; the profile update repeats "gender" as a literal, so the
     * two keys only stay equal while the values match.
     */
    String gender="gender";
    /**
     * The Java name differs from the wire key: this sends a part called "device_type".
     * callLoginApi uses the same key as a literal field rather than through this constant.
     */
    String register_device_type="device_type";
    /**
     * Sends the part "device_id" during registration; login writes the same key as a literal.
     */
    String register_device_id="device_id";
    /**
     * Holds the same value as device_token, so registration and explore send an identically named
     * key through two separate constants. Changing one of them leaves the other request unchanged.
     */
    String register_device_token="device_token";
    /**
     * Sends "device_name" as a multipart part during registration; callLoginApi repeats the key as
     * a literal form field.
     */
    String register_device_name="device_name";
    String is_private_profile="no";
    String biography="biography";
    /**
     * Only callInviteFriendAPI sends it, paired with member_id, to identify who is invited.
     */
    String mobile="mobile";
    /**
     * The most widely shared key. Several methods spell "member_id" as a literal instead: both
     * profile reads keep this constant, but callUpdateUserAPI, every member/update-member-profile
     * variant and callFavArtist use the literal, so editing this value would split requests across
     * two different keys.
     */
    String member_id="member_id";
    /**
     * Sent by mEditPlayList and mCreatePlayList to member/manage-playlist. The songs travel as one
     * String, so any list encoding is built by the caller before the call.
     */
    String playlist_songs="playlist_songs";
    /**
     * Carries the playlist name in mCreatePlayList and mRenamePlaylist; both post to the same
     * manage-playlist path and are told apart by their type value.
     */
    String title="title";
    String type="type";
    /**
     * Identifies a playlist in the details, follow, play, download and manage-playlist requests.
     * calladdPlayListApi sends it alone to common/list-album-playlist-songs, where calladdAlbumApi
     * sends media_id and callChartPlayListApi sends chart_id to the same path.
     */
    String playlist_id="playlist_id";
    /**
     * Search text for callCurrentSearchAPI, sent to "search" along with member_id and type.
     */
    String keyword="keyword";
    /**
     * One of four keys sent by callMusicRecomdation; song, album and genre are the others, all in
     * the same update-member-profile request.
     */
    String artist="artist";
    /**
     * Sent with song, artist and genre by callMusicRecomdation. Any of the four may be passed as
     * null to leave it out of the form.
     */
    String album="album";
    /**
     * Generic media key: songs, albums, videos and lyrics requests send it. On
     * common/like-unlike-song-album, podcast and radio variants send podcast_id or radio_id in its
     * place, with the same type and status keys alongside.
     */
    String media_id="media_id";
    /**
     * Paired with id in calllLikeUnlikeStatusApi and with member_id in callCreateForYouListApi.
     * The string's meaning is set by the caller and the server.
     */
    String block_type="block_type";
    /**
     * A plain "id" key, sent only by calllLikeUnlikeStatusApi next to block_type, which tells the
     * server what kind of item it refers to.
     */
    String id="id";
    /**
     * Separates a member's own playlist from a catalogue one: calladdUserPlayListApi sends this
     * key plus member_id, while calladdPlayListApi sends playlist_id, both to the same songs path.
     */
    String user_playlist_id="user_playlist_id";
    /**
     * Sent by callpurchasePlaneApi and by getChecksum, so a purchase and its signature request
     * carry the same plan key.
     */
    String plan_id="plan_id";
    /**
     * Part of the purchase form with card_id, plan_id and transaction_id; it is sent as
     * caller-supplied text.
     */
    String payment_type="payment_type";
    /**
     * The like or unlike state for callLikeUnlikeApi, callPodcastLikeUnlikeApi and
     * callRadioLikeUnlikeApi; all three post to one path and differ in the id key they send.
     */
    String status="status";
    /**
     * Message body for callContactUsApi, the only field that request sends; member_id is not
     * included.
     */
    String content="content";
    /**
     * Sent by callIndexApi to my-music/manage-inbox with member_id and type, which selects the
     * inbox operation.
     */
    String notification_log_id="notification_log_id";
    /**
     * The fourth recommendation key in callMusicRecomdation, sent alongside song, album and
     * artist.
     */
    String genre="genre";
    /**
     * Recommendation key used only by callMusicRecomdation.
     */
    String song="song";
    /**
     * Sent with new_password and type by callChangePassword to member/update-member-profile, the
     * same path as the other profile updates.
     */
    String old_password="old_password";
    /**
     * Paired with old_password in callChangePassword; both are sent as plain form fields.
     */
    String new_password="new_password";
    /**
     * Sent by callUpdateMemberProfile; callMusicLanguage fetches the list that the chosen id would
     * come from, with an empty POST.
     */
    String music_language_id="music_language_id";
    /**
     * Card security code for callAddCardApi. Like the other card fields, the caller passes it as a
     * String, so leading zeros kept in the String reach the server unchanged.
     */
    String cvc="cvc";
    /**
     * Expiry year for callAddCardApi, sent as text.
     */
    String exp_year="exp_year";
    /**
     * Expiry month for callAddCardApi; a month such as 05 stays "05" only if the caller passes it
     * that way.
     */
    String exp_month="exp_month";
    /**
     * Card number key for callAddCardApi, passed as a String rather than a number, so no digits
     * are lost to numeric conversion.
     */
    String card_number="card_number";
    /**
     * Cardholder name, the second field of callAddCardApi after member_id.
     */
    String card_name="card_name";
    /**
     * The card reference sent by callpurchasePlaneApi. Setting a default card and deleting one use
     * stripe_card_id instead.
     */
    String card_id="card_id";
    /**
     * Identifies a stored card for callDefaultCardApi and callDeletCardApi; both send it with
     * member_id only.
     */
    String stripe_card_id="stripe_card_id";
    /**
     * The last purchase field in callpurchasePlaneApi; a null argument leaves it out of the form.
     */
    String transaction_id="transaction_id";
    /**
     * Sent by callAppSettingAPIAPI together with is_push_special_offers_and_marketing and a type
     * value on the shared profile-update path.
     */
    String is_push_music_recommendations="is_push_music_recommendations";
    /**
     * The single flag sent by callPushNotification, whose response type differs from
     * callAppSettingAPIAPI even though both post to member/update-member-profile.
     */
    String is_push_artist_release="is_push_artist_release";
    /**
     * Second flag of callAppSettingAPIAPI; both flags travel in one request with the member id and
     * type.
     */
    String is_push_special_offers_and_marketing="is_push_special_offers_and_marketing";
    /**
     * Artist key for follow and mute, profile update, artist details and two details/ listings.
     * call_Artist_MoreArtistDetails writes it unqualified and names its parameter play_list_id,
     * yet the value is still sent under "artist_id".
     */
    String artist_id="artist_id";
    /**
     * Radio key for callRadioDetailsApi, callRadioLikeUnlikeApi and callPlayRadioApi; the play and
     * like requests use it where songs use media_id.
     */
    String radio_id="radio_id";
    /**
     * Sent by call_SearchGenreAndCatgryAPI to search/genre-mood-details and by
     * call_MoreArtistvideo to details/, each with a type field.
     */
    String genre_category_id="genre_category_id";
    String page_no="page_no";
    /**
     * Sent by call_SearchMoodActivityAPI, which shares its path with the genre search and differs
     * only in this key.
     */
    String mood_activity_id="mood_activity_id";
    /**
     * Used by the two-argument overload of callMoreExploreAlbumPlayListAPI; the one-argument
     * overload sends only type to the same details/ path.
     */
    String playlist_group_id="playlist_group_id";
    String cover_photo="cover_photo";
    /**
     * The only field of mRandomSongFromAlbum; its String value is whatever list of media the
     * caller encodes.
     */
    String shuffle_medias="shuffle_medias";
    /**
     * Sent by call_AllRadio_Api to details with member_id and type; call_AllPodcasto_Api uses
     * podcast_category_id on the same path.
     */
    String radio_category_id="radio_category_id";
    /**
     * Category key for call_AllPodcasto_Api, paired with member_id and type on the details path.
     */
    String podcast_category_id="podcast_category_id";
    /**
     * Podcast key for five methods across the podcast details, like and play paths.
     * callPodcastLikeUnlikeApi writes it unqualified and names its parameter paodcast_id, but the
     * wire key is still "podcast_id".
     */
    String podcast_id="podcast_id";
    /**
     * Sent by callHelpCategoriesApi to help/get-helps; callHelpApi fetches the categories first
     * with an empty POST.
     */
    String help_topic_category_id="help_topic_category_id";
    String social_id="social_id";

    //--------Get_Url
    @FormUrlEncoded
    @POST("project/get-url")
    Call<GetURLResponse> getBaseURL(@Field("code") String code);



    /**
     * A multipart request. Each RequestBody is sent under the part name from its annotation, while
     * the photo argument is a prebuilt MultipartBody.Part, which Retrofit requires to be annotated
     * without a name, so its form name is the one given when the part was built. Retrofit skips a
     * null part, so passing null for photo registers without an image, and the other parts are
     * still sent.
     */
    @Multipart
    @POST("member/create-member")
    Call<RegisterResponse> callRegisterApi(
            @Part(WebApi.register_type) RequestBody register_type,
            @Part MultipartBody.Part photo,
            @Part(WebApi.first_name) RequestBody first_name,
            @Part(WebApi.last_name) RequestBody last_name,
            @Part(WebApi.email) RequestBody email,
            @Part(WebApi.password) RequestBody password,
            @Part(WebApi.date_of_birth) RequestBody date_of_birth,
            @Part(WebApi.gender) RequestBody gender,
            @Part(register_device_token) RequestBody device_token,
            @Part(WebApi.register_device_type) RequestBody register_device_type,
            @Part(WebApi.register_device_id) RequestBody register_device_id,
            @Part(WebApi.register_device_name) RequestBody register_device_name
    );


    //-----Login api
    @FormUrlEncoded
    @POST("member/authentication-member")
    Call<RegisterResponse>callLoginApi(
            @Field("email") String email,
            @Field("password") String password,
            @Field("device_token") String device_token,
            @Field("device_type") String device_type,
            @Field("device_name") String device_name,
            @Field("device_id") String device_id
    );

    //-----Forgot password api
    @FormUrlEncoded
    @POST("member/forgot-password")
    Call<RegisterResponse>callForgotPassApi(
            @Field(WebApi.email) String email
    );

    //-----Invite friend api
    @FormUrlEncoded
    @POST("member/invite-friend")
    Call<RegisterResponse>callInviteFriendAPI(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.mobile) String mobile
    );

    //-----get member profile data
    @FormUrlEncoded
    @POST("member/get-member-profile")
    Call<EditProfileReponsemain>callGetMemberProfileAPI(
            @Field("member_id") String member_id
    );

    //-----get user profile data
    @FormUrlEncoded
    @POST("member/get-member-profile")
    Call<EditProfileReponsemain>callUserProfileAPI(
            @Field(WebApi.member_id) String member_id
    );


    //----Profile update api
    @FormUrlEncoded
    @POST("member/update-member-profile")
    Call<UpdateProfileResponse>callUpdateUserAPI(
            @Field("member_id") String member_id,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("date_of_birth") String date_of_birth,
            @Field("no") String is_private_profile,
            @Field("biography") String biography,
            @Field("gender") String gender
    );


    //----Profile update api
    @FormUrlEncoded
    @POST("member/update-member-profile")
    Call<UpdateProfileResponse>callAppSettingAPIAPI(
            @Field("member_id") String member_id,
            @Field(type) String type_main,
            @Field(WebApi.is_push_special_offers_and_marketing) String is_push_special_offers_and_marketing,
            @Field(WebApi.is_push_music_recommendations) String is_push_music_recommendations
    );

    //----Profile update api
    @FormUrlEncoded
    @POST("member/update-member-profile")
    Call<CommanRepons>callChangeEmail(
            @Field("member_id") String member_id,
            @Field(type) String type_main,
            @Field(WebApi.email) String email
    );


    //----Profile update api
    @FormUrlEncoded
    @POST("member/update-member-profile")
    Call<CommanRepons>callChangePassword(
            @Field("member_id") String member_id,
            @Field(type) String type_main,
            @Field(WebApi.old_password) String old_password,
            @Field(WebApi.new_password) String new_password
    );

    //----Profile update api
    @FormUrlEncoded
    @POST("member/update-member-profile")
    Call<UpdateMemberProfileResponse>callPushNotification(
            @Field("member_id") String member_id,
            @Field(type) String type_main,
            @Field(WebApi.is_push_artist_release) String is_push_artist_release
    );

    //----Profile update api
    @FormUrlEncoded
    @POST("member/update-member-profile")
    Call<UpdateMemberProfileResponse>callMusicRecomdation(
            @Field("member_id") String member_id,
            @Field(type) String type_main,
            @Field(WebApi.song) String song,
            @Field(WebApi.album) String album,
            @Field(WebApi.artist) String artist,
            @Field(WebApi.genre) String genre
    );

    //----Profile update api
    @FormUrlEncoded
    @POST("member/update-member-profile")
    Call<UpdateMemberProfileResponse>callUpdateArtist(
            @Field("member_id") String member_id,
            @Field(type) String type_main,
            @Field(WebApi.artist_id) String artist_id
    );

    //----Profile update api
    @FormUrlEncoded
    @POST("member/update-member-profile")
    Call<UpdateMemberProfileResponse>callUpdateMemberProfile(
            @Field("member_id") String member_id,
            @Field(type) String type_main,
            @Field(WebApi.music_language_id) String music_language_id
    );

    //----Music language list api
    @POST("music-language/get-music-languages")
    Call<MusicLanguageResponse>callMusicLanguage(
    );

    //----Profile update api
    @Multipart
    @POST("member/update-profile-picture")
    Call<UpdateProfilePictureResponse>callUpdateProfilePicApi(
            @Part MultipartBody.Part image,
            @Part(WebApi.member_id) RequestBody member_id
    );


    //--Promium Plan Api
    //-----subscription plane
    @FormUrlEncoded
    @POST("plan/list")
    Call<GetPlaneResponse> callSubscriptionPlaneApi(
            @Field(WebApi.member_id) String member_id
    );


    //-----subscription plane
    @FormUrlEncoded
    @POST("plan/history")
    Call<GetPlaneResponse> callSubscriptionPlanehistoryApi(
            @Field(WebApi.member_id) String member_id
    );

    //---Cancel_Api
    @FormUrlEncoded
    @POST("plan/cancel")
    Call<Success_Response>callCancelPlaneApi(
            @Field(WebApi.member_id) String member_id
    );


    //---Add Card Api
    @FormUrlEncoded
    @POST("card/add-card")
    Call<Success_Response>callAddCardApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.card_name) String card_name,
            @Field(WebApi.card_number) String  card_number,
            @Field(WebApi.exp_month) String exp_month,
            @Field(WebApi.exp_year) String exp_year,
            @Field(WebApi.cvc) String cvc
    );


    //---purchase Api
    @FormUrlEncoded
    @POST("plan/purchase")
    Call<Success_Response>callpurchasePlaneApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.card_id) String card_id,
            @Field(WebApi.plan_id) String  plan_id,
            @Field(WebApi.payment_type) String  payment_type,
            @Field(WebApi.transaction_id) String  transaction_id
            );

    // -------get card api
    @FormUrlEncoded
    @POST("card/get-card")
    Call<GetCardResponse> callgetCardApi(
            @Field(WebApi.member_id) String member_id
    );

    //---Set Default Card Api
    @FormUrlEncoded
    @POST("card/set-default-card")
    Call<Success_Response>callDefaultCardApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.stripe_card_id) String stripe_card_id
    );


    //---delete card Api
    @FormUrlEncoded
    @POST("card/delete-card")
    Call<Success_Response>callDeletCardApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.stripe_card_id) String stripe_card_id
    );

    //----Recommended artist api
    @FormUrlEncoded
    @POST("member/get-recomanded-artist")
    Call<FavritArtistResponse>callFavArtist(
            @Field("member_id") String member_id
    );

    //---FAV_UNFAV_FOLLOW_UNFOLLE_API
    @FormUrlEncoded
    @POST("common/artist-follow-unfollow-mute-unmute")
    Call<Follow_UnFollow_Response>callFav_UnFav_Follow_UnFolloe_Api(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.artist_id) String artist_id,
            @Field(WebApi.type) String type
    );

    //---search_screen_Api
    @FormUrlEncoded
    @POST("search/list-search")
    Call<SearchResponse>callSearchScreenAPI(
            @Field(WebApi.member_id) String member_id
    );



    //---_Inbox_Api
    @FormUrlEncoded
    @POST("my-music/manage-inbox")
    Call<IndexMainRespons> callIndexApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.notification_log_id) String notification_log_id,
            @Field(WebApi.type) String type
    );




    //---explore_Api
    @FormUrlEncoded
    @POST("member/explore-sauteez")
    Call<ExplorResponse>callExploreApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.device_token) String device_token
    );



    //---explore_Api
    @FormUrlEncoded
    @POST("details/")
    Call<MoreArtistDetails_Response>callMoreArtistDetails(
            @Field(WebApi.playlist_id) String playlist_id,
            @Field(WebApi.type) String type
    );



    //---explore_Api
    @FormUrlEncoded
    @POST("details/")
    Call<MorePlayListDetails_Response>callMoreExploreAlbumPlayListAPI(
            @Field(WebApi.type) String type
    );

    //---explore_Api
    @FormUrlEncoded
    @POST("details/")
    Call<MorePlayListDetails_Response>callMoreExploreAlbumPlayListAPI(
            @Field(WebApi.playlist_group_id) String playlist_group_id,
            @Field(WebApi.type) String type
    );

    //---album_songs_Api
    @FormUrlEncoded
    @POST("common/list-album-playlist-songs")
    Call<PlayNextSongResponse> calladdAlbumApi(
            @Field(WebApi.media_id) String media_id
    );


    //---playlist_songs_Api
    @FormUrlEncoded
    @POST("common/list-album-playlist-songs")
    Call<PlayNextSongResponse> calladdPlayListApi(
            @Field(WebApi.playlist_id) String playlist_id
    );



    //---user_playlist_songs_Api
    @FormUrlEncoded
    @POST("common/list-album-playlist-songs")
    Call<PlayNextSongResponse> calladdUserPlayListApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.user_playlist_id) String user_playlist_id
    );



    //---my_music_likes_Api
    @FormUrlEncoded
    @POST("my-music/likes")
    Call<MyMusic_Likes_Response>callMyMusicLikeAPI(
            @Field(WebApi.member_id) String member_id
    );


    //---my_Artist_Api
    @FormUrlEncoded
    @POST("my-music/artists")
    Call<My_Music_Myartist_Response> callMyArtistAPI(
            @Field(WebApi.member_id) String member_id
    );


    //---my_Album_Api
    @FormUrlEncoded
    @POST("my-music/albums")
    Call<AlbumDetails_Response> callAlbumDetailsApi(
            @Field(WebApi.member_id) String member_id
    );


    //---searchGenre_Api
    @FormUrlEncoded
    @POST("search/genre-mood-details")
    Call<Search_genre_Response>call_SearchGenreAndCatgryAPI(
            @Field(WebApi.genre_category_id) String genre_category_id,
            @Field(WebApi.type) String type
    );

    //---searchMoodACtivity_Api
    @FormUrlEncoded
    @POST("search/genre-mood-details")
    Call<Search_genre_Response>call_SearchMoodActivityAPI(
            @Field(WebApi.mood_activity_id) String mood_activity_id,
            @Field(WebApi.type) String type
    );


    //---more_NewSong_Api
    @FormUrlEncoded
    @POST("details")
    Call<MoreArtistDetails_Response> call_More_NewSong_API(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type
    );


    //---more_RisingStar_Api
    @FormUrlEncoded
    @POST("details")
    Call<MoreArtistDetails_Response>call_Artist_MoreArtistDetails_risingrtar(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type
    );


    //---Fetured_Plalist_Details
    @FormUrlEncoded
    @POST("details/")
    Call<MorePlayListDetails_Response>call_Fetured_Plalist_Details(
            @Field(WebApi.type) String type,
            @Field(WebApi.artist_id) String artist_id
    );



    //---more_NewVideoSong_Api
    @FormUrlEncoded
    @POST("details/")
    Call<MoreArtistDetails_Response>call_More_NewVideoSong_API(
            @Field(WebApi.type) String type
    );


    //---more_Artist_Details_Api
    @FormUrlEncoded
    @POST("details/")
    Call<MoreArtistDetails_Response>call_Artist_MoreArtistDetails(
            @Field(artist_id) String play_list_id,
            @Field(WebApi.type) String type
    );

    //---more_Artist_Video_Api
    @FormUrlEncoded
    @POST("details/")
    Call<MoreArtistDetails_Response>call_MoreArtistvideo(
            @Field(WebApi.genre_category_id) String genre_category_id,
            @Field(WebApi.type) String type
    );

    //---more_Chart_Api
    @FormUrlEncoded
    @POST("details/")
    Call<MoreChartResponse>call_More_Chart_API(
            @Field(WebApi.type) String type
    );


    //---HOMEARTIST DETAILS_Api
    @FormUrlEncoded
    @POST("artist/artist-detail")
    Call<Artist_DetaisResponse>callArtistApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.artist_id) String artist_id
    );


//---artis_album_Api
    @FormUrlEncoded
    @POST("artist-album/details")
    Call<ArtistAlbumDetails_Response>callArtistAlbumApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.media_id) String media_id
    );

    //---RadioDetailsApi
    @FormUrlEncoded
    @POST("radio/radio-details")
    Call<RadioDetailsResponse>callRadioDetailsApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.radio_id) String radio_id
    );




    //---ChartDetailsApi
    @FormUrlEncoded
    @POST("chart/details")
    Call<Chart_Response>callChartDetailsApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.chart_id) String chart_id
    );
    //---common_dialog_Api
    @FormUrlEncoded
    @POST("common/popup-dialog-content")
    Call<Common_Popup_Dialog_Response> calllLikeUnlikeStatusApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.block_type) String block_type,
            @Field(WebApi.id) String id
    );


    //------like/Unlike_api
    @FormUrlEncoded
    @POST("common/like-unlike-song-album")
    Call<Like_Unlike_Response> callLikeUnlikeApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.media_id) String media_id,
            @Field(WebApi.status) String status
    );

    //------download_api
    @FormUrlEncoded
    @POST("common/download-song-album-playlist")
    Call<CommonResponse> downloadAPI(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.media_id) String media_id,
            @Field(WebApi.playlist_id) String playlist_id,
            @Field(WebApi.chart_id) String chart_id,
            @Field(WebApi.type) String type
    );


    //------radio_api
    @FormUrlEncoded
    @POST("radio/list-radios")
    Call<RadioResponse> callRadioApi(
            @Field(WebApi.member_id)String member_id
    );

    //------podcast_api
    @FormUrlEncoded
    @POST("podcast/list-podcasts")
    Call<RadioResponse> callpodcastApi(
            @Field(WebApi.member_id)String member_id
    );

    //---podcast_more_details_api
    @FormUrlEncoded
    @POST("details")
    Call<MoreRadioOrPodcastResponse> call_AllPodcasto_Api(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.podcast_category_id) String podcast_category_id,
            @Field(WebApi.type) String type
    );

    //---more_radio_details_api
    @FormUrlEncoded
    @POST("details")
    Call<MoreRadioOrPodcastResponse> call_AllRadio_Api(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.radio_category_id) String radio_category_id,
            @Field(WebApi.type) String type
    );


    //--Td_current_search
    @FormUrlEncoded
    @POST("search")
    Call<CurrentSearchResponse> callCurrentSearchAPI(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.keyword) String keyword
    );


    //--Td_recent_search
    @FormUrlEncoded
    @POST("search")
    Call<RecentSearchResponse> callLogoutAPI(
            @Field(WebApi.member_id) String member_id
    );


    //--Td_recent_search
    @FormUrlEncoded
    @POST("search")
    Call<RecentSearchResponse> callRecentSearchAPI(
            @Field(WebApi.member_id) String member_id
    );



    //---RecentSearchShowPLayy_Api_Api
    @FormUrlEncoded
    @POST("song/audio-details")
    Call<SongDetailsResponse> callSingleSongDetailsApi(
            @Field(WebApi.media_id) String media_id
    );

    //---RecentSearchShow_playlist_Api
    @FormUrlEncoded
    @POST("playlist/details")
    Call<PlayListDetails_Response> callPlayListDetailsApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.playlist_id) String playlist_id
    );


    //---RecentSearchShow_UserPodcast_Api
    @FormUrlEncoded
    @POST("podcast/user-podcast-details")
    Call<RadioDetailsResponse> callUserPodcastDetailsApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.podcast_id) String podcast_id
    );

    //---RecentSearchShowv_Video_api
    @FormUrlEncoded
    @POST("song/video-details")
    Call<VideoDetail_Response> callVideoDetailsApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.media_id) String media_id
    );


    //---RecentSearchShow_podcast_Api
    @FormUrlEncoded
    @POST("podcast/podcast-details")
    Call<PlayListDetails_Response> callPodcastDetailsApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.podcast_id) String podcast_id
    );

    //---podcast_details_Api
    @FormUrlEncoded
    @POST("podcast/details")
    Call<PlayListDetails_Response> PodcastDetailsApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.podcast_id) String podcast_id
    );



    //---random_album_songs_Api
    @FormUrlEncoded
    @POST("my-music/random-album-medias")
    Call<AlbumRandomSong_Response> mRandomSongFromAlbum(
            @Field(WebApi.shuffle_medias) String shuffle_medias
    );



    //---RecentSearchShow_podcastLlike_Api
    @FormUrlEncoded
    @POST("common/like-unlike-song-album")
    Call<Like_Unlike_Response> callPodcastLikeUnlikeApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(podcast_id) String paodcast_id,
            @Field(WebApi.status) String status
    );


    //---RecentSearchShow_RadioLlike_Api
    @FormUrlEncoded
    @POST("common/like-unlike-song-album")
    Call<Like_Unlike_Response> callRadioLikeUnlikeApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.radio_id) String radio_id,
            @Field(WebApi.status) String status
    );


    //-----payment signature api
    @FormUrlEncoded
    @POST("signature.php")
    Call<PegasusResponse> getChecksum(
            @Field("from_account") String from_account,
            @Field(WebApi.member_id) String member_id,
            @Field("name") String name,
            @Field("amount") Double Amount,
            @Field("ip") String ip,
            @Field(WebApi.plan_id) String plan_id
            );

    //---playChart_Api
    @FormUrlEncoded
    @POST("common/play-song-album-playlist")
    Call<PlaySong_Response> callPlayChartApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.chart_id) String chart_id,
            @Field(WebApi.type) String type
    );

    //---follow_unfollow_Api
    @FormUrlEncoded
    @POST("common/chart-follow-unfollow")
    Call<Follow_UnFollow_Response>callChartFollowUnFollowApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.chart_id) String chart_id,
            @Field(WebApi.type) String type
    );

    //---playSongs_Api
    @FormUrlEncoded
    @POST("common/play-song-album-playlist")
    Call<PlaySong_Response> callPlaySongApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.media_id) String media_id,
            @Field(WebApi.type) String type
    );


    //---play_podcast_Api
    @FormUrlEncoded
    @POST("common/play-song-album-playlist")
    Call<PlaySong_Response> callPlayPodcastApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.podcast_id) String podcast_id,
            @Field(WebApi.type) String type
    );

    //---play_radio_Api
    @FormUrlEncoded
    @POST("common/play-song-album-playlist")
    Call<PlaySong_Response> callPlayRadioApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.radio_id) String radio_id,
            @Field(WebApi.type) String type
    );

    //------lyrics_api
    @FormUrlEncoded
    @POST("song/lyrics")
    Call<LyricsResponse> callLyricsApi(
            @Field(WebApi.media_id) String media_id
    );

    //-----chart_api
    @FormUrlEncoded
    @POST("common/list-album-playlist-songs")
    Call<PlayNextSongResponse> callChartPlayListApi(
            @Field(WebApi.chart_id) String chart_id
    );


    //------other_Api
    @FormUrlEncoded
    @POST("details/")
    Call<MorePlayListDetails_Response> callMoreAlbumPlayListAPI(
            @Field(WebApi.media_id) String media_id,
            @Field(WebApi.type) String type
    );



    //------other_Api
    @FormUrlEncoded
    @POST("details/")
    Call<MorePlayListDetails_Response> callMorePlayListDetails(
            @Field(WebApi.type) String type
    );



    //------Create_by_u_Api
    @FormUrlEncoded
    @POST("playlist/created-for-you-details")
    Call<CreateForYouresponse> callCreateForYouListApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.block_type) String block_type
    );



    //---PlaylistPlay_Api
    @FormUrlEncoded
    @POST("common/play-song-album-playlist")
    Call<PlaySong_Response> callPlay_Playlist_Api(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.playlist_id) String playlist_id,
            @Field(WebApi.type) String type
    );


    //---FOLLOW_UNFOLLOW_Api
    @FormUrlEncoded
    @POST("common/playlist-follow-unfollow")
    Call<Playlist_follow_unfollowResponse> callPlaylistFollowUnfollowApi(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.playlist_id) String playlist_id
    );

    //--help_Api
    @POST("help/get-help-categories")
    Call<Help_Response> callHelpApi(
    );


    //---HelpCategory_Api
    @FormUrlEncoded
    @POST("help/get-helps")
    Call<Help_CategoryResponse> callHelpCategoriesApi(
            @Field(WebApi.help_topic_category_id) String help_topic_category_id
    );



    //---helpcontactus_Api
    @FormUrlEncoded
    @POST("help/contact-us")
    Call<Success_Response> callContactUsApi(
            @Field(WebApi.content) String content
    );


    //---get playlists Api
    @FormUrlEncoded
    @POST("my-music/manage-playlist")
    Call<PlayListResponse> getPlayList(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type
    );


    //---playlist detail Api
    @FormUrlEncoded
    @POST("my-music/manage-playlist")
    Call<PlayListDetailResponse> mGetPlayListDetail(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.playlist_id) String playlist_id
    );


    //---edit playlist Api
    @FormUrlEncoded
    @POST("my-music/manage-playlist")
    Call<PlaylistEditResponse> mEditPlayList(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.playlist_id) String playlist_id,
            @Field(WebApi.playlist_songs) String playlist_songs
    );

    //---Add SOng to playlist Api
    @FormUrlEncoded
    @POST("my-music/manage-playlist")
    Call<PlaylistCreateResponse> mAddSongToPlayList(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.playlist_id) String playlist_id,
            @Field(WebApi.media_id) String media_id
    );
    //---Remove SOng from playlist Api
    @FormUrlEncoded
    @POST("my-music/manage-playlist")
    Call<PlaylistCreateResponse> mRemoveSongFromPlaylist(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.playlist_id) String playlist_id,
            @Field(WebApi.media_id) String media_id
    );

    //---delete  playlist Api
    @FormUrlEncoded
    @POST("my-music/manage-playlist")
    Call<PlaylistCreateResponse> mRemovePlaylist(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.playlist_id) String playlist_id
    );

    //---mCreatePlayList  playlist Api
    @FormUrlEncoded
    @POST("my-music/manage-playlist")
    Call<PlaylistCreateResponse> mCreatePlayList(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.playlist_songs) String playlist_songs,
            @Field(WebApi.title) String title
    );
    //---add song to my playlist  playlist Api
    @FormUrlEncoded
    @POST("my-music/manage-playlist")
    Call<PlaylistCreateResponse> mAddSongToPlayListother(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.playlist_id) String playlist_id,
            @Field(WebApi.media_id) String media_id
    );

    //---Add song to playlist  playlist Api
    @FormUrlEncoded
    @POST("my-music/manage-playlist")
    Call<ManageAddSongListResponse> getAddSongPlayList(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type
    );



    //---Rename playlist Api
    @FormUrlEncoded
    @POST("my-music/manage-playlist")
    Call<PlaylistRenameResponse> mRenamePlaylist(
            @Field(WebApi.member_id) String member_id,
            @Field(WebApi.type) String type,
            @Field(WebApi.playlist_id) String playlist_id,
            @Field(WebApi.title) String title
    );



    //------Editplaylist_api
    @Multipart
    @POST("my-music/manage-playlist")
    Call<PlaylistEditCoverPhotoResponse> mEditPlaylistCoverphoto(
            @Part(WebApi.member_id) RequestBody member_id,
            @Part(WebApi.type) RequestBody type,
            @Part(WebApi.playlist_id) RequestBody playlist_id,
            @Part MultipartBody.Part cover_photo
    );

}
