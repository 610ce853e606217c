package com.zalmerio.Models;

/**
 * Empty class with no fields or methods; it carries no data.
 */
public class QuickFilterModel {
}
