// Stand-in for ZBar (decoding handed on to ZXing core): the codes one scan found.
package net.sourceforge.zbar;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public class SymbolSet extends AbstractCollection<Symbol>
{
    private final ArrayList<Symbol> _oALSymbol = new ArrayList<>();

    void Add(Symbol oSymbol)
    {
        _oALSymbol.add(oSymbol);
    }

    @Override
    public Iterator<Symbol> iterator()
    {
        return _oALSymbol.iterator();
    }

    @Override
    public int size()
    {
        return _oALSymbol.size();
    }
}
