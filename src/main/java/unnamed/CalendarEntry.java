package unnamed;

/** One calendar of the device's calendar provider: its id, display name and owning account. */
public class CalendarEntry {
    private long id;
    private String name;
    private String accountName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountName() {
        return accountName;
    }
}
