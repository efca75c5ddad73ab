/*
 * Turns JSON response text into a list of Offer2 objects or a currency name, both read from the
 * object under "response" via ResponseParser. fetchOffers parses the text, letting JsonException
 * reach the caller, then parseOffers walks the "results" array and hands each entry to parseOffer,
 * keeping the non-null results. Errors inside parseOffers and parseOffer are logged rather than
 * thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public class OffersApi  {

    public ArrayList<Offer2> fetchOffers(String response) throws JsonException {
        JsonObject completeResponse = new JsonObject(response);
        return parseOffers(completeResponse);
    }

    public String fetchCurrencyName(String response) throws JsonException {
        JsonObject completeResponse = new JsonObject(response);
        JsonObject singleResponse = new ResponseParser().extractObject(completeResponse, "response");
        return singleResponse.optString("currency_name");
    }

    public final ArrayList<Offer2> parseOffers(JsonObject response) {
        ArrayList<Offer2> offers = new ArrayList<>();
        try {
            JsonObject singleResponse = new ResponseParser().extractObject(response, "response");
            JsonArray results = singleResponse.optJSONArray("results");
            // A response without "results" gives an empty list rather than an error.
            if (results == null) return offers;

            for (int i = 0; i < results.length(); i++) {
                JsonObject resultObject = results.objectAt(i);
                Offer2 offer = parseOffer(resultObject);
                // Entries that parseOffer rejected or failed on come back null and are skipped.
                if (offer != null) {
                    offers.add(offer);
                }
            }
        } catch (Exception e) {
            // An exception mid-loop stops the walk, but offers already added are still returned.
            ErrorLogger.log(e);
        }
        return offers;
    }

    public final Offer2 parseOffer(JsonObject resultObject) {
        Offer2 offer = null;
        try {
            String offerName = resultObject.optString("offer_name");
            String clickStatus = resultObject.optString("click_status");
            // Defaulting to -1 lets a missing payout be told apart from a payout of 0.
            double defaultPayout = resultObject.optDouble("default_payout", -1);
            String timestamp = resultObject.optString("timestamp");
            long offerId = resultObject.optLong("offer_id");
            String secToken = resultObject.optString("sec_token");
            double amount = resultObject.optDouble("amount");

            // Entries with an empty or absent offer_name are dropped and null is returned.
            if (!TextUtils.isEmpty(offerName)) {
                offer = new Offer2(timestamp, offerName, defaultPayout, clickStatus, DateParser.parse(timestamp), offerId, secToken, amount);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return offer;
    }
}
