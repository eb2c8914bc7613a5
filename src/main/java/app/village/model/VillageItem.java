/*
 * Holds a name and a code with no setters; the constructor takes the name first, then the code.
 */
package app.village.model;

public class VillageItem {
    private  String code;
    private  String name;

    public VillageItem(String name,String code) {
        this.name = name;
        this.code=code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
