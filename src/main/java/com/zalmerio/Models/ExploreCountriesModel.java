/*
 * Empty class with no fields, constructors or methods declared.
 */
package com.zalmerio.Models;

public class ExploreCountriesModel {
}
