/*
 * Exposes a price as four public fields with no accessors: an int amount, its display string,
 * currency text and currency id.
 */
package com.zalmerio.Models;

public class PriceModel {
   public int price;
   public  String priceStr;
   public  String currency;
   public  int currencyId;
}
