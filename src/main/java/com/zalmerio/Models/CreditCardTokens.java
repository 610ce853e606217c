/*
 * Empty class that can pass through Java serialization; it holds no fields.
 */
package com.zalmerio.Models;

public class CreditCardTokens implements java.io.Serializable {
}
