// Stand-in for the Fabric Answers add-to-cart event: it keeps what is put in it for Answers to log.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Map;

public class AddToCartEvent {

    private final Map<String, Object> atributos = new LinkedHashMap<>();

    Map<String, Object> getAtributos() {
        return atributos;
    }

    private AddToCartEvent put(String chave, Object valor) {
        atributos.put(chave, valor);
        return this;
    }

    public AddToCartEvent putItemPrice(BigDecimal itemPrice) {
        return put("itemPrice", itemPrice);
    }

    public AddToCartEvent putCurrency(Currency currency) {
        return put("currency", currency);
    }

    public AddToCartEvent putItemName(String itemName) {
        return put("itemName", itemName);
    }

    public AddToCartEvent putItemType(String itemType) {
        return put("itemType", itemType);
    }

    public AddToCartEvent putItemId(String itemId) {
        return put("itemId", itemId);
    }

    /**
     * Custom keys share this stub's map with the fixed fields, so "itemName" overwrites one;
     * Answers keeps them apart.
     */
    public AddToCartEvent putCustomAttribute(String key, Number value) {
        return put(key, value);
    }
}
