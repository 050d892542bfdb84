/*
 * Groups gear options in the order they are added, with a selection flag for the whole group. It
 * also carries the group's price info through GearBase.
 */
package pay.gear;

import java.util.ArrayList;
import java.util.List;

public class MonthGearList extends GearBase {
    public List<GearOption> options = new ArrayList<>();
    public boolean selected;

    public MonthGearList() {
        new ArrayList<>();
        new ArrayList<>();
    }

    public void addOption(GearOption option) {
        options.add(option);
    }

    public List<GearOption> getOptions() {
        return options;
    }
}
