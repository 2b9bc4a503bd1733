// Stand-in for Room's migration (androidx.room.migration.Migration, renamed d.v.w.b_2): moves a
// database from version a to version b.
package d.v.w;

public abstract class b_2 {
    public final int startVersion;
    public final int endVersion;

    public b_2(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void a(d.x.a.b_2 database);
}
