/*
 * Wraps constructors from the platform credential and credential-provider APIs as static methods
 * that each return a new object. These include exceptions, responses, begin-phase requests and
 * responses, calling-app info, and the entries a provider returns. No method keeps state or calls
 * another, and none checks its arguments. Objects made here are often fed into one another. A
 * Credential goes into a GetCredentialResponse, and a BeginGetCredentialOption plus a Slice go
 * into a CredentialEntry.
 */
package androidx.emoji2.text.flatbuffer;

import android.app.slice.Slice;
import android.content.pm.SigningInfo;
import android.credentials.ClearCredentialStateException;
import android.credentials.CreateCredentialResponse;
import android.credentials.Credential;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CreateEntry;
import android.service.credentials.CredentialEntry;
import android.service.credentials.RemoteEntry;

public final /* synthetic */ class Utf8Old$$ExternalSyntheticApiModelOutline0 {
    /**
     * Type and message are both strings, so their order is not enforced by the compiler; the type
     * goes first.
     */
    public static /* synthetic */ ClearCredentialStateException newClearCredentialStateException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }

    public static /* synthetic */ CreateCredentialResponse newCreateCredentialResponse(Bundle bundle) {
        return new CreateCredentialResponse(bundle);
    }

    /**
     * Pairs a credential type string with the bundle of data that belongs to that type.
     */
    public static /* synthetic */ Credential newCredential(String type, Bundle bundle) {
        return new Credential(type, bundle);
    }

    /**
     * Builds a response around exactly one credential, usually one made by newCredential.
     */
    public static /* synthetic */ GetCredentialResponse newGetCredentialResponse(Credential credential) {
        return new GetCredentialResponse(credential);
    }

    /**
     * An action is built from a Slice alone, so everything it carries must already be in that
     * slice.
     */
    public static /* synthetic */ Action newAction(Slice slice) {
        return new Action(slice);
    }

    /**
     * Argument order is type, data bundle, then the CallingAppInfo describing the requesting app.
     */
    public static /* synthetic */ BeginCreateCredentialRequest newBeginCreateCredentialRequest(String type, Bundle bundle, CallingAppInfo callingAppInfo) {
        return new BeginCreateCredentialRequest(type, bundle, callingAppInfo);
    }

    /**
     * Returns an empty builder that the caller fills with entries and then builds.
     */
    public static /* synthetic */ BeginCreateCredentialResponse.Builder newBeginCreateCredentialResponseBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }

    /**
     * Id and type are both strings, so swapping them still compiles; the id comes first and the
     * type second.
     */
    public static /* synthetic */ BeginGetCredentialOption newBeginGetCredentialOption(String id, String type, Bundle bundle) {
        return new BeginGetCredentialOption(id, type, bundle);
    }

    /**
     * Returns an empty builder; options are added by the caller before building.
     */
    public static /* synthetic */ BeginGetCredentialRequest.Builder newBeginGetCredentialRequestBuilder() {
        return new BeginGetCredentialRequest.Builder();
    }

    public static /* synthetic */ BeginGetCredentialResponse.Builder newBeginGetCredentialResponseBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }

    /**
     * Combines the package name, its signing info and an origin string into one description of the
     * calling app.
     */
    public static /* synthetic */ CallingAppInfo newCallingAppInfo(String packageName, SigningInfo signingInfo, String origin) {
        return new CallingAppInfo(packageName, signingInfo, origin);
    }

    /**
     * Like the action and remote entry wrappers, a create entry is built from a single Slice.
     */
    public static /* synthetic */ CreateEntry newCreateEntry(Slice slice) {
        return new CreateEntry(slice);
    }

    /**
     * Ties the slice to the BeginGetCredentialOption it answers, so the option must be the one
     * taken from the request.
     */
    public static /* synthetic */ CredentialEntry newCredentialEntry(BeginGetCredentialOption beginGetCredentialOption, Slice slice) {
        return new CredentialEntry(beginGetCredentialOption, slice);
    }

    public static /* synthetic */ RemoteEntry newRemoteEntry(Slice slice) {
        return new RemoteEntry(slice);
    }

    public static /* synthetic */ void placeholder() {
    }

    public static /* synthetic */ void placeholder1() {
    }

    public static /* synthetic */ void placeholder10() {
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

    public static /* synthetic */ void placeholder7() {
    }

    public static /* synthetic */ void placeholder8() {
    }

    public static /* synthetic */ void placeholder9() {
    }
}
