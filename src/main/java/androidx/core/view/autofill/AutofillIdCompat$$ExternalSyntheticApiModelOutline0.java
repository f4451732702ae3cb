/*
 * Wraps platform constructors and one-line calls for slices, credential-manager requests, builders
 * and exceptions, accessibility touch delegates, OutcomeReceiver callbacks and EditorInfo content
 * types as static methods. The methods hold no state and never call one another. Each constructor
 * wrapper returns whatever the wrapped constructor builds. The void ones forward straight to the
 * platform object they are given. No argument is checked here, so validation is left to the
 * platform code. Several signatures use raw types, so type agreement is the caller's job.
 */
package androidx.core.view.autofill;

import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.credentials.ClearCredentialStateRequest;
import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

public final /* synthetic */ class AutofillIdCompat$$ExternalSyntheticApiModelOutline0 {
    /**
     * Starts a Slice.Builder from another builder instead of from a URI and spec, passing the
     * argument straight to the platform constructor.
     */
    public static /* synthetic */ Slice.Builder copySliceBuilder(Slice.Builder builder) {
        return new Slice.Builder(builder);
    }

    public static /* synthetic */ Slice.Builder newSliceBuilder(Uri uri, SliceSpec sliceSpec) {
        return new Slice.Builder(uri, sliceSpec);
    }

    /**
     * The type string and the integer revision together make up the spec, and nothing here limits
     * the revision's range.
     */
    public static /* synthetic */ SliceSpec newSliceSpec(String type, int revision) {
        return new SliceSpec(type, revision);
    }

    public static /* synthetic */ ClearCredentialStateRequest newClearCredentialStateRequest(Bundle bundle) {
        return new ClearCredentialStateRequest(bundle);
    }

    /**
     * Both parameters are strings, so swapping type and message still compiles; callers must keep
     * the type first.
     */
    public static /* synthetic */ CreateCredentialException newCreateCredentialException(String type, String message) {
        return new CreateCredentialException(type, message);
    }

    /**
     * Takes the credential type, then the credential-data bundle, then the candidate-query bundle,
     * in that order, and returns the builder unbuilt for the caller to finish.
     */
    public static /* synthetic */ CreateCredentialRequest.Builder newCreateCredentialRequestBuilder(String type, Bundle credentialData, Bundle candidateQueryData) {
        return new CreateCredentialRequest.Builder(type, credentialData, candidateQueryData);
    }

    public static /* synthetic */ CredentialOption.Builder newCredentialOptionBuilder(String type, Bundle requestData, Bundle candidateQueryData) {
        return new CredentialOption.Builder(type, requestData, candidateQueryData);
    }

    /**
     * Same argument order as the create exception: type string first, then the message.
     */
    public static /* synthetic */ GetCredentialException newGetCredentialException(String type, String message) {
        return new GetCredentialException(type, message);
    }

    public static /* synthetic */ GetCredentialRequest.Builder newGetCredentialRequestBuilder(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }

    /**
     * The map is raw, so its key and value types are not checked here and must match what the
     * TouchDelegateInfo constructor expects.
     */
    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static /* synthetic */ void placeholder() {
    }

    /**
     * The receiver is raw, so any result object passes through unchecked and must match the type
     * the receiver's implementation expects.
     */
    public static /* synthetic */ void deliverResult(OutcomeReceiver outcomeReceiver, Object result) {
        outcomeReceiver.onResult(result);
    }

    /**
     * Completes the same receiver with a failure instead of a result; choosing which of the two to
     * call is left to the caller.
     */
    public static /* synthetic */ void deliverError(OutcomeReceiver outcomeReceiver, Throwable error) {
        outcomeReceiver.onError(error);
    }

    /**
     * Stores the array reference itself on the public field, so later writes to the caller's array
     * show through the EditorInfo.
     */
    public static /* synthetic */ void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }

    public static /* synthetic */ void placeholder1() {
    }

    public static /* synthetic */ void placeholder2() {
    }

    public static /* synthetic */ void placeholder3() {
    }

    public static /* synthetic */ void placeholder4() {
    }

    public static /* synthetic */ void placeholder5() {
    }

    public static /* synthetic */ void placeholder6() {
    }
}
