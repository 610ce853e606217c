package com.zalmerio.Models;

public class CreditCardTokens {
}
