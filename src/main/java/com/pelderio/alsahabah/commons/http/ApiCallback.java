/*
 * Generic Retrofit callback that unwraps a SuccessWrapper and forwards the result to one of two
 * single-method interfaces. Callers can pass method references, as EditProfilePresenterImpl does.
 * Answers the server rejected, and empty answers, go through NetworkUtility. Transport failures
 * are mapped to one of two string resources.
 */
package com.pelderio.alsahabah.commons.http;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each outcome of a {"success": ...} call into one presenter call: the success value, or the
 * server's error text (a missing value counts as an error).
 */
public class ApiCallback<T> implements Callback<SuccessWrapper<T>> {

    public interface OnSuccess<T> {
        void onSuccess(T success);
    }

    public interface OnFailure {
        void onFailure(String errorMessage);
    }

    private OnSuccess<T> onSuccess;
    private OnFailure onFailure;

    public ApiCallback(OnSuccess<T> onSuccess, OnFailure onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onResponse(Call<SuccessWrapper<T>> call, Response<SuccessWrapper<T>> response) {
        // A 2xx answer with a null body or null success takes the failure branch, so OnSuccess
        // never receives null.
        if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null) {
            onSuccess.onSuccess(response.body().getSuccess());
        } else {
            onFailure.onFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<SuccessWrapper<T>> call, Throwable t) {
        // A ConnectException picks the no-internet text. Any other throwable, including a timeout,
        // gets the generic error text. ContextService must already hold a context.
        onFailure.onFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
