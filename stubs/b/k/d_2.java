// Stand-in for the data binding runtime's DataBindingComponent (b.k.d as the app calls it).
package b.k;

public interface d_2 {
}
