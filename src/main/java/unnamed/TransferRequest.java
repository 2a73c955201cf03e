package unnamed;

/** What the funds transfer menu hands the transfer screen it opens. */
public class TransferRequest {
    public String title;
    public String menuKey;
    public String[] menuIds;
    public String primaryValue = "";
    public String secondaryValue = "";
}
