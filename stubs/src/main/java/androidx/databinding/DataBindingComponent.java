package androidx.databinding;
// SCRATCH (login helper, not committed): the binding helper owns this.
public interface DataBindingComponent {
}
