/*
 * The three-level region tree read from the province asset: provinces, their cities, then area
 * names as plain strings. With no setters, only the JSON reader fills it, and a missing list key
 * gives null rather than an empty list.
 */
package com.dradetix.android.ui.widget.citypicker;

import java.util.List;

/**
 * One province of assets/province.json: {"name": …, "city": [{"name": …, "area": [ … ]}]}.
 */
public class ProvinceEntity {

    private String name;
    private List<CityEntity> city;

    public String getName() {
        return name;
    }

    public List<CityEntity> getCity() {
        return city;
    }

    public static class CityEntity {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
