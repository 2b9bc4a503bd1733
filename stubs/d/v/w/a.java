// Stand-in for Room's auto-migration spec (androidx.room.migration.AutoMigrationSpec, renamed
// d.v.w.a): only named as a type by the generated database; this app declares none.
package d.v.w;

public interface a {
}
