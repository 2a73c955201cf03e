package unnamed;

/**
 * One entry of a drop-down list. A two-part entry is (number or name, its description), as the
 * stored lists give them ("account~description"); a three-part entry is (name, reference, code).
 */
public class DropDownItem {

    /** The first part: what the list shows first (an account or card number, a name). */
    public final String name;
    public final String number;
    public final String text;
    /** The second part of a two-part entry, the third of a three-part one: the value a screen sends. */
    public final String code;
    /** The second part: the entry's description (an account's type and currency, a card's alias). */
    public final String description;
    public final String alias;
    /** The second part as an account's type (and currency). */
    public final String type;
    /** The second part of a three-part entry. */
    public final String ref;

    public DropDownItem(String name, String description) {
        this.name = name;
        this.number = name;
        this.text = name;
        this.code = description;
        this.description = description;
        this.alias = description;
        this.type = description;
        this.ref = "";
    }

    public DropDownItem(String name, String ref, String code) {
        this.name = name;
        this.number = name;
        this.text = name;
        this.code = code;
        this.description = ref;
        this.alias = ref;
        this.type = ref;
        this.ref = ref;
    }
}
