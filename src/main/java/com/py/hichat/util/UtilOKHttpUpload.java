/*
 * Sends local files to the server's upload endpoints as multipart POST requests over one shared
 * OkHttp client and returns the server's response text. Each upload first calls setApiDomain to
 * rebuild the base URL from saved settings. It then adds an Authorization header from the login
 * token, runs the call synchronously through the Firebase Performance wrapper, and reads the body
 * as a string. Document and video uploads post to the message-file path with a type field. The
 * three image methods share one private helper that differs only in the path.
 */
package com.py.hichat.util;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.py.hichat.models.LoginInfoData;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UtilOKHttpUpload {

    /**
     * Computed once at class load from the saved base API plus "/file"; later changes to the saved
     * base only take effect through setApiDomain.
     */
    public static String URL_UPLOAD_BASE = UtilSavedSettings.INSTANCE.getBaseAPI()+"/file";

    public final static String URL_API_UPLOAD_ICON = "/upload/uploadIcon";
    public final static String URL_API_UPLOAD_GROUP_ICON = "/upload/uploadGroupIcon";
    public final static String URL_API_UPLOAD_MESSAGE_IMAGE = "/upload/uploadMessageImage";
    public final static String URL_API_UPLOAD_VIDEO_FILES = "/upload/uploadVideoFiles";
    public final static String URL_API_UPLOAD_MESSAGE_FILE = "/upload/uploadMessageFile";

    /**
     * A single client reused by every upload, so OkHttp can pool its connections and threads
     * across calls.
     */
    public static final OkHttpClient mOkHttpClient = new OkHttpClient();


    /**
     * Called at the start of every upload, so a base API saved after this class loaded is still
     * used for the next request.
     */
    public static void setApiDomain(){
        URL_UPLOAD_BASE = UtilSavedSettings.INSTANCE.getBaseAPI()+"/file";
    }


    public static String uploadDocument(File file){
        setApiDomain();

        final String TAG="uploadDocument";
        Log.v(TAG,URL_UPLOAD_BASE+URL_API_UPLOAD_MESSAGE_FILE);

        String rs="";

        // The form carries a type=FILE field and a file part named after the file on disk, sent
        // with a wildcard media type.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type","FILE")
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(
                                new File(file.getAbsolutePath()),
                                MediaType.parse("*/*")))
                .build();
        // Token head and token are joined with no separator, so any space between them must
        // already be part of the head value.
        Request request = new Request.Builder().url(URL_UPLOAD_BASE+URL_API_UPLOAD_MESSAGE_FILE)
                .addHeader("Authorization", LoginInfoData.INSTANCE.getTokenHead() + LoginInfoData.INSTANCE.getToken())
                .post(multipartBody).build();
        // Runs synchronously and blocks the calling thread until the server answers;
        // try-with-resources closes the response afterwards.
        try (Response response = FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request))) {
            if (!response.isSuccessful()) {
                rs = response.message();
            }
            rs = Objects.requireNonNull(response.body()).string();

        } catch (IOException e) {
            // An IOException from the call or from reading the body is only logged, so the caller
            // gets rs as last set, which is the empty string if the call itself failed.
            e.printStackTrace();
        }
        return rs;
    }


    /**
     * Builds the same request as uploadDocument, except that the multipart filename is toName
     * while the bytes still come from file; for example, cache/tmp123 sent with toName
     * "report.pdf" arrives at the server as report.pdf.
     */
    public static String uploadDocumentWithName(File file,String toName){
        setApiDomain();

        final String TAG="uploadDocumentWithName";
        Log.v(TAG,URL_UPLOAD_BASE+URL_API_UPLOAD_MESSAGE_FILE);

        String rs="";

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type","FILE")
                .addFormDataPart("file", toName,
                        RequestBody.create(
                                new File(file.getAbsolutePath()),
                                MediaType.parse("*/*")))
                .build();
        Request request = new Request.Builder().url(URL_UPLOAD_BASE+URL_API_UPLOAD_MESSAGE_FILE)
                .addHeader("Authorization", LoginInfoData.INSTANCE.getTokenHead() + LoginInfoData.INSTANCE.getToken())
                .post(multipartBody).build();
        try (Response response = FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request))) {
            if (!response.isSuccessful()) {
                rs = response.message();
            }
            rs = Objects.requireNonNull(response.body()).string();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rs;
    }




    /**
     * An overload of uploadDocumentWithName that also takes a CountingRequestBody listener; the
     * form fields, endpoint and header are the same.
     */
    public static String uploadDocumentWithName(File file,String toName,CountingRequestBody.Listener listener){
        setApiDomain();


        final String TAG="uploadDocumentWithName";
        Log.v(TAG,URL_UPLOAD_BASE+URL_API_UPLOAD_MESSAGE_FILE);

        String rs="";

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type","FILE")
                .addFormDataPart("file", toName,
                        RequestBody.create(
                                new File(file.getAbsolutePath()),
                                MediaType.parse("*/*")))
                .build();

        // The multipart body is wrapped together with the listener, and the request posts this
        // wrapper rather than multipartBody itself.
        CountingRequestBody countingRequestBody= new CountingRequestBody(multipartBody,listener);

        Request request = new Request.Builder().url(URL_UPLOAD_BASE+URL_API_UPLOAD_MESSAGE_FILE)
                .addHeader("Authorization", LoginInfoData.INSTANCE.getTokenHead() + LoginInfoData.INSTANCE.getToken())
                .post(countingRequestBody).build();
        try (Response response = FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request))) {
            if (!response.isSuccessful()) {
                rs = response.message();
            }
            rs = Objects.requireNonNull(response.body()).string();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rs;

    }

    /**
     * Posts to the same message-file path as the document uploads, but labels the part video/mp4
     * whatever the file's real content is.
     */
    public static String uploadFile(File file){
        setApiDomain();

        final String TAG="uploadFile";
        Log.v(TAG,URL_UPLOAD_BASE+URL_API_UPLOAD_MESSAGE_FILE);

        String rs="";

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type","FILE")
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(
                                new File(file.getAbsolutePath()),
                                MediaType.parse("video/mp4")))     //若上传的是图片，将 "video/mp4" 改为 "image/png"
                .build();
        Request request = new Request.Builder().url(URL_UPLOAD_BASE+URL_API_UPLOAD_MESSAGE_FILE)
                .addHeader("Authorization", LoginInfoData.INSTANCE.getTokenHead() + LoginInfoData.INSTANCE.getToken())
                .post(multipartBody).build();
        try (Response response = FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request))) {
            if (!response.isSuccessful()) {
                rs = response.message();
            }
            rs = Objects.requireNonNull(response.body()).string();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rs;
    }


    /**
     * These three public wrappers differ only in the endpoint path they pass; all of them delegate
     * to uploadImage.
     */
    public static String uploadIcon(File file){
        return uploadImage(URL_API_UPLOAD_ICON,file);
    }

    public static String uploadGroupIcon(File file){
        return uploadImage(URL_API_UPLOAD_GROUP_ICON,file);
    }

    public static String uploadMessageImage(File file){
        return uploadImage(URL_API_UPLOAD_MESSAGE_IMAGE,file);
    }

    /**
     * Unlike the document uploads, the form has no type field, only the file part, which is always
     * labelled image/png. subUrl is appended to the base, so an icon goes to the base API plus
     * "/file/upload/uploadIcon".
     */
    private static String uploadImage(String subUrl,File file){
        setApiDomain();

        final String TAG="uploadImage";
        Log.v(TAG,URL_UPLOAD_BASE+subUrl);

        String rs="";

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(
                                new File(file.getAbsolutePath()),
                                MediaType.parse("image/png")))
                .build();
        Request request = new Request.Builder().url(URL_UPLOAD_BASE+subUrl)
                .addHeader("Authorization", LoginInfoData.INSTANCE.getTokenHead() + LoginInfoData.INSTANCE.getToken())
                .post(multipartBody).build();
        // Response handling matches the other uploads: the result is the body text, or an empty
        // string if an IOException occurs before any response arrives.
        try (Response response = FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request))) {
            if (!response.isSuccessful()) {
                rs = response.message();
            }
            rs = Objects.requireNonNull(response.body()).string();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rs;
    }
}
