/*
 * Supplies two-argument reducers that keep the smaller or the larger of two values as judged by a
 * given comparator.
 */
package unnamed;

import java.util.Comparator;

public interface PairReducer<T> extends PairFunction<T,T,T>{
     
	public static class BinaryOperators {
		
	    private BinaryOperators() { }
	    
	     
	    public static <T> PairReducer<T> minBy(final Comparator<? super T> comparator) {
	      NullChecks .requireNonNull(comparator);
	        return new PairReducer<T>() {

				@Override
				public T apply(T t1, T t2) {
					// Ties keep t1, as they do in maxBy below, so equal values resolve to the
					// first argument.
					return comparator.compare(t1, t2) > 0 ? t2 : t1;
				}
			};
		}
	    
	 
	    public static <T> PairReducer<T> maxBy(final Comparator<? super T> comparator) {
	    	NullChecks .requireNonNull(comparator);
	    	return new PairReducer<T>() {

				@Override
				public T apply(T t1, T t2) {
					return comparator.compare(t1, t2) < 0 ? t2 : t1;
					
				}
			};
		}
	}
}
