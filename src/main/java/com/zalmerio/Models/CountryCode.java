/*
 * Turns a fixed table of countries into objects and strings for pickers. The static Country array
 * is the single data source: each row holds a country name, its international dialing prefix and a
 * two-letter country code. Both GetCountry and GetCountryStrings walk the table in row order
 * without reading any instance field. GetCountry wraps each row in a CountryCode whose CountryCode
 * field carries the dialing prefix and whose CountryDescription carries the name, and toString
 * joins the two for display. GetCountryStrings returns just the prefixes, indexed the same way as
 * the table rows.
 */
package com.zalmerio.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One country entry, and also the host of the shared table and of the methods that build lists
 * from it; those methods can be called on any instance, including one made with the no-argument
 * constructor.
 */
public class CountryCode {

    /**
     * Holds the dialing prefix, such as "+93", not the two-letter code, when the object comes from
     * GetCountry.
     */
    String CountryCode;

    /**
     * Holds the country name, such as "Afghanistan", when the object comes from GetCountry.
     */
    String CountryDescription;

    /**
     * Returns whatever was stored; for GetCountry results that is the dialing prefix, including
     * any spaces written in the table.
     */
    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getCountryDescription() {
        return CountryDescription;
    }

    public void setCountryDescription(String countryDescription) {

        CountryDescription = countryDescription;
    }


    /**
     * Leaves both fields null; toString on such an object yields "null null" because string
     * concatenation prints a null reference as the word null.
     */
    public CountryCode(){}
    /**
     * Takes the code first and the description second, which is the reverse of the table's column
     * order, so a caller passing a table row must swap the first two columns as GetCountry does.
     */
    public CountryCode(String CC,String CD){
        this.CountryCode=CC;
        this.CountryDescription=CD;
    }

    @Override
    public String toString()
    {

        // Description first, then code, separated by one space; for the first table row this gives
        // "Afghanistan +93".
        return  getCountryDescription() + " " + getCountryCode();

    }


    /**
     * Builds a new list with one CountryCode per table row, in table order, so the list always has
     * Country.length entries and the caller may change it without touching the table.
     */
    public List<CountryCode> GetCountry() {
        // Reassigned on each pass; every row gets its own new object, so list entries never share
        // state.
        CountryCode mCountryCode;
        List<com.zalmerio.Models.CountryCode> crs= new ArrayList<>();
        // An empty table would give an empty list rather than null.
        for (String[] aCountry : Country) {
            // Column 1, the dialing prefix, goes to the code and column 0, the name, to the
            // description; column 2, the two-letter code, is not carried over.
            mCountryCode = new CountryCode(aCountry[1], aCountry[0]);
            crs.add(mCountryCode);
        }
        return crs;
    }

    /**
     * Returns only the dialing prefixes, one per row; position i matches Country[i], so an index
     * chosen from this array can be used to read the name from Country[i][0]. Prefixes repeat
     * across rows, for example "+1" for Canada and United States, so a prefix alone does not
     * identify a row.
     */
    public String[] GetCountryStrings() {
        String[] countryStrings=new String[Country.length];
        String CC,CD;
        try {
            // Keys join the name and the prefix with no separator, so the Albania row maps
            // "Albania+355" to "Albania"; the map is local to this call.
            Map<String, String> Sro = new HashMap<String, String>();
            // The same index i reads the table and fills the result, which keeps the two aligned.
            for (int i = 0; i < Country.length; i++) {
                CC = Country[i][0] + Country[i][1];
                CD = Country[i][0];
                Sro.put(CC, CD);
                countryStrings[i] = Country[i][1];
            }
        }catch(Exception excObj){

        }

        // The array is always Country.length long; if an exception cut the loop short, it is
        // caught and discarded, and the slots not yet filled come back as null.
        return countryStrings;
    }

    /**
     * Shared, public and mutable table: any code that replaces or edits rows changes what every
     * later call to GetCountry and GetCountryStrings returns. Each row must keep at least two
     * columns, name then dialing prefix, because both methods index columns 0 and 1 directly. Rows
     * run alphabetically up to Zimbabwe, then a second alphabetical run starts at Åland Islands.
     * Prefixes are kept as text, some with inner spaces such as "+1 684", and several are shared,
     * such as "+44" for the United Kingdom, Guernsey, Isle of Man and Jersey.
     */
    public static String[][] Country= new String[][]{
            { "Afghanistan", "+93" ,"AF"},
            { "Albania", "+355" , "AL" },
            { "Algeria", "+213", "DZ" },
            { "AmericanSamoa", "+1 684", "AS" },
            { "Andorra", "+376" , "AD" },
            { "Angola", "+244", "AO" },
            { "Anguilla", "+1 264" , "AI" },
            { "Antigua and Barbuda", "+1268" , "AG"},
            { "Argentina", "+54" , "AR"},
            { "Armenia", "+374" , "AM" },
            { "Aruba", "+297" , "AW"},
            { "Australia", "+61", "AU" },
            { "Austria", "+43" ,"AT"},
            { "Azerbaijan", "+994" , "AZ" },
            { "Bahamas", "+1 242", "BS" },
            { "Bahrain", "+973", "BH"},
            { "Bangladesh", "+880" , "BD"},
            { "Barbados", "+1 246", "BB" },
            { "Belarus", "+375", "BY" },
            { "Belgium", "+32" , "BE" },
            { "Belize", "+501", "BZ" },
            { "Benin", "+229", "BJ" },
            { "Bermuda", "+1 441", "BM" },
            { "Bhutan", "+975", "BT" },
            { "Bosnia and Herzegovina", "+387" ,"BA"},
            { "Botswana", "+267" , "BW"},
            { "Brazil", "+55", "BR" },
            { "British Indian Ocean Territory", "+246", "IO" },
            { "Bulgaria", "+359" , "BG"},
            { "Burkina Faso", "+226" , "BF"},
            { "Burundi", "+257" , "BI"},
            { "Cambodia", "+855" , "KH"},
            { "Cameroon", "+237" , "CM"},
            { "Canada", "+1", "CA" },
            { "Cape Verde", "+238", "CV" },
            { "Cayman Islands", "+ 345" , "KY"},
            { "Central African Republic", "+236" , "CF"},
            { "Chad", "+235" , "TD"},
            { "Chile", "+56" , "CL"},
            { "China", "+86" , "CN"},
            { "Christmas Island", "+61" , "CX"},
            { "Colombia", "+57" , "CO"},
            { "Comoros", "+269" , "KM"},
            { "Congo", "+242" , "CG"},
            { "Cook Islands", "+682" , "CK"},
            { "Costa Rica", "+506" , "CR"},
            { "Croatia", "+385" , "HR"},
            { "Cuba", "+53" , "CU"},
            { "Cyprus", "+357" , "CY"},
            { "Czech Republic", "+420" , "CZ"},
            { "Denmark", "+45" , "DK"},
            { "Djibouti", "+253" , "DJ"},
            { "Dominica", "+1 767" , "DM"},
            { "Dominican Republic", "+1 849" , "DO"},
            { "Ecuador", "+593" , "EC"},
            { "Egypt", "+20" , "EG"},
            { "El Salvador", "+503" , "SV"},
            { "Equatorial Guinea", "+240" , "GQ"},
            { "Eritrea", "+291" , "ER"},
            { "Estonia", "+372" , "EE"},
            { "Ethiopia", "+251" , "ET"},
            { "Faroe Islands", "+298" , "FO"},
            { "Fiji", "+679" , "FJ"},
            { "Finland", "+358", "FI" },
            { "France", "+33" , "FR" },
            { "French Guiana", "+594" , "GF"},
            { "French Polynesia", "+689" , "PF"},
            { "Gabon", "+241" , "GA"},
            { "Gambia", "+220" , "GM"},
            { "Georgia", "+995" , "GE"},
            { "Germany", "+49", "DE" },
            { "Ghana", "+233" , "GH"},
            { "Gibraltar", "+350" , "GI"},
            { "Greece", "+30" , "GR"},
            { "Greenland", "+299" , "GL"},
            { "Grenada", "+1 473" , "GD"},
            { "Guadeloupe", "+590" , "GP"},
            { "Guam", "+1 671" , "GU"},
            { "Guatemala", "+502" , "GT"},
            { "Guinea", "+224" , "GN"},
            { "Guinea-Bissau", "+245" , "GW"},
            { "Guyana", "+592" , "GY"},
            { "Haiti", "+509" , "HT"},
            { "Honduras", "+504", "HN" },
            { "Hungary", "+36" ,"HU"},
            { "Iceland", "+354" ,"IS"},
            { "India", "+91" , "IN"},
            { "Indonesia", "+62" , "ID"},
            { "Iraq", "+964" , "IQ"},
            { "Ireland", "+353" , "IE"},
            { "Italy", "+39" , "IT"},
            { "Jamaica", "+1 876" , "JM"},
            { "Japan", "+81" , "JP"},
            { "Jordan", "+962" , "JO"},
            { "Kazakhstan", "+7 7" , "KZ"},
            { "Kenya", "+254" , "KE"},
            { "Kiribati", "+686" , "KI"},
            { "Kuwait", "+965" , "KW"},
            { "Kyrgyzstan", "+996" , "KG"},
            { "Latvia", "+371" , "LV"},
            { "Lebanon", "+961" , "LB"},
            { "Lesotho", "+266" , "LS"},
            { "Liberia", "+231" , "LR"},
            { "Liechtenstein", "+423" , "LI"},
            { "Lithuania", "+370" , "LT"},
            { "Luxembourg", "+352" , "LU"},
            { "Madagascar", "+261" , "MG"},
            { "Malawi", "+265" , "MW"},
            { "Malaysia", "+60" , "MY"},
            { "Maldives", "+960" , "MV"},
            { "Mali", "+223" , "ML"},
            { "Malta", "+356" , "MT"},
            { "Marshall Islands", "+692" , "MH"},
            { "Martinique", "+596" , "MQ"},
            { "Mauritania", "+222" , "MR"},
            { "Mauritius", "+230" , "MU"},
            { "Mayotte", "+262" , "YT"},
            { "Mexico", "+52" , "MX"},
            { "Monaco", "+377" , "MC"},
            { "Mongolia", "+976" , "MN"},
            { "Montenegro", "+382" , "ME"},
            { "Montserrat", "+1664" , "MS"},
            { "Morocco", "+212" , "MA"},
            { "Myanmar", "+95" , "MM"},
            { "Namibia", "+264" , "NA"},
            { "Nauru", "+674" , "NR"},
            { "Nepal", "+977" , "NP"},
            { "Netherlands", "+31", "NL" },
            { "Netherlands Antilles", "+599" , "AN"},
            { "New Caledonia", "+687" , "NC"},
            { "New Zealand", "+64", "NZ" },
            { "Nicaragua", "+505" , "NI"},
            { "Niger", "+227" , "NE"},
            { "Nigeria", "+234" , "NG"},
            { "Niue", "+683" , "NU"},
            { "Northern Mariana Islands", "+1670" , "MP"},
            { "Norway", "+47" , "NO"},
            { "Oman", "+968" , "OM"},
            { "Pakistan", "+92" , "PK"},
            { "Palau", "+680" , "PW"},
            { "Panama", "+507" , "PA"},
            { "Papua New Guinea", "+675" , "PG"},
            { "Paraguay", "+595" , "PY"},
            { "Peru", "+51" , "PE"},
            { "Philippines", "+63" , "PH"},
            { "Poland", "+48" , "PL"},
            { "Portugal", "+351" , "PT"},
            { "Puerto Rico", "+1939" , "PR"},
            { "Qatar", "+974" , "QA"},
            { "Romania", "+40" , "RO"},
            { "Rwanda", "+250" , "RW"},
            { "Samoa", "+685" , "WS"},
            { "San Marino", "+378" , "SM"},
            { "Saudi Arabia", "+966" , "SA"},
            { "Senegal", "+221" , "SN"},
            { "Serbia", "+381" , "RS"},
            { "Seychelles", "+248" , "SC"},
            { "Sierra Leone", "+232" , "SL"},
            { "Singapore", "+65" , "SG"},
            { "Slovakia", "+421" , "SK"},
            { "Slovenia", "+386" , "SI"},
            { "Solomon Islands", "+677" , "SB"},
            { "South Africa", "+27", "ZA" },
            { "South Georgia and the South Sandwich Islands", "+500" , "GS"},
            { "Spain", "+34" , "ES"},
            { "Sri Lanka", "+94" , "LK"},
            { "Sudan", "+249" , "SD"},
            { "Suriname", "+597" , "SR"},
            { "Swaziland", "+268" , "SZ"},
            { "Sweden", "+46" , "SE"},
            { "Switzerland", "+41" , "CH"},
            { "Tajikistan", "+992" , "TJ"},
            { "Thailand", "+66" , "TH"},
            { "Togo", "+228" , "TG"},
            { "Tokelau", "+690" , "TK"},
            { "Tonga", "+676" , "TO"},
            { "Trinidad and Tobago", "+1 868" , "TT"},
            { "Tunisia", "+216" , "TN"},
            { "Turkey", "+90" , "TR"},
            { "Turkmenistan", "+993" , "TM"},
            { "Turks and Caicos Islands", "+1 649" , "TC"},
            { "Tuvalu", "+688" , "TV"},
            { "Uganda", "+256" , "UG"},
            { "Ukraine", "+380" , "UA"},
            { "United Arab Emirates", "+971" , "AE"},
            { "United Kingdom", "+44", "GB" },
            { "United States", "+1", "US" },
            { "Uruguay", "+598" , "UY"},
            { "Uzbekistan", "+998" , "UZ"},
            { "Vanuatu", "+678" , "VU"},
            { "Wallis and Futuna", "+681" , "WF"},
            { "Yemen", "+967" , "YE"},
            { "Zambia", "+260" , "ZM"},
            { "Zimbabwe", "+263" , "ZW"},
            { "Åland Islands", "+358", "AX" },
            { "Antarctica", "+672" , "AQ"},
            { "Bolivia, Plurinational State of", "+591" , "BO"},
            { "Brunei Darussalam", "+673" , "BN"},
            { "Cocos (Keeling) Islands", "+61" , "CC"},
            { "Congo, The Democratic Republic of the", "+243" , "CD"},
            { "Cote d'Ivoire", "+225" , "CI"},
            { "Falkland Islands (Malvinas)", "+500" , "FK"},
            { "Guernsey", "+44" , "GG"},
            { "Holy See (Vatican City State)", "+379" , "VA"},
            { "Hong Kong", "+852" , "HK"},
            { "Iran, Islamic Republic of", "+98" , "IR"},
            { "Isle of Man", "+44" , "IM"},
            { "Jersey", "+44" , "JE"},
            { "Korea, Democratic People's Republic of", "+850" , "KP"},
            { "Korea, Republic of", "+82" , "KR"},
            { "Lao People's Democratic Republic", "+856" , "LA"},
            { "Libyan Arab Jamahiriya", "+218" , "LY"},
            { "Macao", "+853" , "MO"},
            { "Macedonia, The Former Yugoslav Republic of", "+389" , "MK"},
            { "Micronesia, Federated States of", "+691" , "FM"},
            { "Moldova, Republic of", "+373" , "MD"},
            { "Mozambique", "+258" , "MZ"},
            { "Palestinian Territory, Occupied", "+970" , "PS"},
            { "Pitcairn", "+64" , "PN"},
            { "Réunion", "+262" , "RE"},
            { "Russia", "+7" , "RU"},
            { "Saint Barthélemy", "+590" , "BL"},
            { "Saint Helena, Ascension and Tristan Da Cunha", "+290" , "SH"},
            { "Saint Kitts and Nevis", "+1 869" , "KN"},
            { "Saint Lucia", "+1 758" , "LC"},
            { "Saint Martin", "+590" , "MF"},
            { "Saint Pierre and Miquelon", "+508" , "PM"},
            { "Saint Vincent and the Grenadines", "+1 784" , "VC"},
            { "Sao Tome and Principe", "+239" , "ST"},
            { "Somalia", "+252" , "SO"},
            { "Svalbard and Jan Mayen", "+47" , "SJ"},
            { "Syrian Arab Republic", "+963" , "SY"},
            { "Taiwan, Province of China", "+886" , "TW"},
            { "Tanzania, United Republic of", "+255" , "TZ"},
            { "Timor-Leste", "+670" , "TL"},
            { "Venezuela, Bolivarian Republic of", "+58" , "VE"},
            { "Viet Nam", "+84" , "VN"},
            { "Virgin Islands, British", "+1 284" , "VG"},
            { "Virgin Islands, U.S.", "+1 340" , "VI"}
    };
}
