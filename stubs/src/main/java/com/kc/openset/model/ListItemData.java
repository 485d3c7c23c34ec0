/* Stand-in for the ad SDK's missing category row (com.kc.openset.model.ListItemData). */
package com.kc.openset.model;

public class ListItemData {

    private final String type;

    public ListItemData(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
