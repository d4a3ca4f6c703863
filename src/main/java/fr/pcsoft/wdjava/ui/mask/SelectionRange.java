package fr.pcsoft.wdjava.ui.mask;

/**
 * Stores a start, end and limit alongside a DateTimeMaskEditor; after construction only start can
 * change.
 */
class SelectionRange
{
	final DateTimeMaskEditor	editor;
	private int					start	= 0, end = 15, limit = 0;

	public SelectionRange(final DateTimeMaskEditor p_editor, final String p_maskDescriptor, final int p_mask, final int p_selectionStart, final int p_selectionEnd)
	{
		super();
		this.editor = p_editor;
		start = 0;
		// end takes p_selectionStart and limit takes p_selectionEnd, which replaces the field
		// initialisers of 15 and 0.
		end = p_selectionStart;
		limit = p_selectionEnd;
	}

	public int getLimit()
	{
		return limit;
	}

	public void setStart(final int newValue)
	{
		start = newValue;
	}

	public int getStart()
	{
		return start;
	}

	public int getEnd()
	{
		return end;
	}

}
