package fenreno.ui;

/**
 * Where a row sits in its list; an adapter gives each bound row a set of these.
 */
public enum ItemPosition
{
	First,
	Second,
	Third,
	/**
	 * BeforeMiddle, Middle and AfterMiddle are measured against half the row count.
	 */
	BeforeMiddle,
	Middle,
	AfterMiddle,
	SecondLast,
	Last
}
