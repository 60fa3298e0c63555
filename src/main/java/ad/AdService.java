/*
 * Declares the contract for an ad service that callers drive by string ad ids. It is set up with a
 * Context, then asked to preload, load, show, fetch, query, open or look up ads. The methods that
 * return an ad.AdRequest mostly also take an ad.AdRequest.AdCallback to report through. Two nested
 * interfaces give per-id item and result hooks.
 */
package ad;

import android.content.Context;

import model.AdSlot;
import connection.ConnectionManager;
import item.AdItem;

import java.util.List;

public interface AdService {
    void initialize(Context context);
    void preload(String adId, Context context);
    ad.AdRequest load(String adsId, ad.AdRequest.AdCallback callback);
    void setListener(String adId, ItemListener listener);
    void dismiss(String adId);
    void remove(String adId);
    ad.AdRequest show(String id, ad.AdOptions.AdFormat format, String s, ad.AdRequest.AdCallback listener);
    ad.AdRequest find(String id);
    ad.AdRequest request(String id, ad.AdOptions.AdFormat format, ad.AdRequest.AdCallback listener);
    ad.AdRequest fetch(List<String> ids, ad.AdOptions.AdFormat format, String type, ad.AdRequest.AdCallback listener);
    /**
     * Takes the same id list, format and type as fetch, plus an AdSlot.
     */
    ad.AdRequest fetchWithSlot(List<String> ids, ad.AdOptions.AdFormat format, AdSlot slot, String type, ad.AdRequest.AdCallback listener);
    void addCallback(String id, ResultCallback callback);
    /**
     * Delivers AdItem results for a slot through ConnectionManager.ResultListener, rather than
     * through an AdRequest.
     */
    void subscribe(AdSlot slot, ConnectionManager.ResultListener<AdItem> listener);
    ad.AdRequest open(String id, ad.AdRequest.AdCallback listener);
    void showNotice(int duration, Context context);
    ad.AdRequest query(List<String> ids, ad.AdOptions.AdFormat format, ad.AdRequest.AdCallback listener);
    interface ItemListener {
        void onItem(AdItem item, AdSlot slot, boolean fromCache);
    }
    interface ResultCallback {
        void onResult(ad.AdRequest request);
    }
}
