/*
 * Stores a fixed-shape array of one or more dimensions as a tree. Each node either holds a list of
 * leaf elements for the last dimension, or an array of child WDTableauSimple nodes with one child
 * per index of its dimension. The constructors and initialize build the tree recursively through
 * ElementFactory, and setDimensions resizes it in place while keeping existing elements.
 * One-dimensional arrays also accept 1-based add, insert and remove. The linear searches record
 * their 0-based hit in currentIndex, so computeIndex can start the next search after or before it.
 * Sorting, string conversion and copying check dimensions and element types and report problems
 * through WDErreurManager.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.ElementComparer;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ElementFactory;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.ReflectionUtils;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDVecteurDLL;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.calendar.DateTimeUtils;
import fr.pcsoft.wdjava.core.calendar.StringHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class WDTableauSimple extends TableauRow
{  
   /**
    * Message keys and names read by index throughout the class. Each entry is built once at class
    * load by toXorChars and then decodeChars, so the index used at each call site selects the
    * text.
    */
   private static final String[] messageKeys={
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars(""))
   };

   /**
    * Creates an array with no storage and leaves initialized unset; allouerTableau fills it later
    * through initialize.
    */
   public WDTableauSimple() {
      super();
   }
   
//   int _iDimension: nombre de dimension
//   int[] _tDimensions: les dimensions des tableaux
//   int _iIndex: L'indice de la dimension
//   int _iType: le type de la table
   public WDTableauSimple( int _iDimension,int[] _tDimensions, int _iIndex, int _iType ) {
      // Delegates with a null allocator, which is then passed to ElementFactory.createElement for
      // every element.
      this(_iDimension,_tDimensions,_iIndex,_iType,null);
   }
   
   /**
    * Builds one node of the tree. _iIndex is the 0-based dimension this node represents, so level
    * is _iIndex+1 and size is _tDimensions[_iIndex], while _iDimension counts the dimensions left
    * from here down. For dimensions {3,4} at index 0, the node gets three children, each built
    * with _iDimension 1 and index 1 and holding four elements. Every node keeps a reference to the
    * same dimensions array.
    */
   private WDTableauSimple( int _iDimension,int[] _tDimensions, int _iIndex, int _iType, IWDAllocateur allocateur ) {
      elementType=_iType;
      allocator=allocateur;
      dimensionCount=_tDimensions.length;
      level=_iIndex+1;
      dimensions=_tDimensions;
      if (dimensionCount>1) {
         // secondDimension caches the column count that sortByIndex checks its column index
         // against.
         secondDimension=_tDimensions[1];
      }
      size=_tDimensions[_iIndex];
      try {
         // This is the last remaining dimension, so the node becomes a leaf that holds elements
         // and has no children.
         if (_iDimension<=1) {
            subTables=null;
            int count=_tDimensions[_iIndex];
            elements=new ArrayList<WDObjet>(count);
            int i;
            for(i=0;i<count;i++){
               try {
                  elements.add(ElementFactory.createElement(_iType,allocateur));
               }
               catch(OutOfMemoryError memoryerror)
               {
                  throw memoryerror;
               }
            }
         } else {
            // For an inner dimension, one child is built per index, each one dimension deeper.
            // elements stays null, so other methods tell leaves from inner nodes by which of the
            // two fields is non-null.
            subTables = new WDTableauSimple[_tDimensions[_iIndex]];
            int subDimension=_iDimension-1;
            int subIndex=_iIndex+1;
            int i;
            try
            {
               for(i=0; i < subTables.length; i++) {                  
                  subTables[i] = new WDTableauSimple(subDimension, _tDimensions, subIndex, _iType,allocateur);                  
               }
            }
            catch(OutOfMemoryError memoryerror)
            {
               throw memoryerror;
            }
            elements = null;
         }
      }
      catch(OutOfMemoryError memoryerror1) {
         // Running out of memory anywhere in the recursive build is reported through the error
         // manager instead of being propagated as OutOfMemoryError.
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[0]));
      }
      // Set last, after the whole subtree has been built.
      initialized = true;
   }
   
   public WDTableauSimple( int _iDimension,int[] _tDimensions, int _iIndex, IWDAllocateur allocateur ) {
      // Takes the element type code from the allocator, so the elements it creates and the type
      // check in copyFrom agree.
      this(_iDimension,_tDimensions,_iIndex,allocateur.getTypeWL(),allocateur);
   }
   
   /**
    * Copies another row-based array into this one. The source must be a TableauRow with the same
    * dimension count and element type, and must not be a fixed array. This array is first resized
    * to the source's dimensions, and then values are copied element by element.
    */
   @Override
   public synchronized void copyFrom(TableauBase _tSource)
   {
      if(!(_tSource instanceof TableauRow))
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[7]));
      TableauRow tSource = (TableauRow)_tSource;
      if(dimensionCount!=tSource.getDimensionCount())
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[10]));
      if(elementType!=tSource.getElementType())
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[8]));
      if(tSource.isTableauFixe())
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[9]));
      // Resizing first lets the shortest-length loops in copyElements cover the whole source.
      setDimensions(tSource.getDimensions(), 0);
      copyElements(tSource);
   }
   
   /**
    * Walks this tree and the source tree in parallel. At leaves it sets each target element's
    * value from the matching source element, and at inner nodes it recurses into matching
    * children. When lengths differ only the common prefix is copied, so 5 target and 3 source
    * elements copies indices 0 to 2.
    */
   protected void copyElements(TableauRow _tSource){
      if(elements!=null){
         ArrayList<WDObjet> elementSource = _tSource.getElements();
         int nbreElementCible = elements.size();
         int nbreElementSource = elementSource.size();
         int maxValue = Math.min(nbreElementSource, nbreElementCible);
         for (int i = 0; i < maxValue; i++) {
            WDObjet element = elements.get(i);
            element.setValeur(elementSource.get(i));
         }
      }else if(subTables!=null){
         TableauRow[] subTableSource = _tSource.getSubTables();
         int nbreElementCible = subTables.length;
         int nbreElementSource = subTableSource.length;
         int maxValue = Math.min(nbreElementSource, nbreElementCible);
         for (int i = 0; i < maxValue; i++) {
            ((WDTableauSimple)subTables[i]).copyElements(subTableSource[i]);
         }
      }
   }
   
   /**
    * This array kind cannot be released, so the call only raises an error.
    */
   @Override
   public void liberer()
   {
      WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[11]));
   }
   
   /**
    * Empties every leaf list but keeps child nodes, size and dimensions unchanged, unlike
    * removeAll, which zeroes them.
    */
   @Override
   protected void clearElements() 
   {
      if(elements!=null){
         elements.clear();
      }else if(subTables!=null){
         int i;
         for(i=0; i<subTables.length; i++){
            subTables[i].clearElements();
         }
      }
   }
   
   /**
    * Resizes this node, and recursively its children, to p_Dimensions, where p_iIndex is the
    * dimension this node represents. The length of p_Dimensions must equal dimensionCount.
    * Children and elements at kept positions survive, so growing {2,3} to {3,3} keeps the first
    * two rows and builds a third. Negative sizes are clamped to zero.
    */
   @Override
   public void setDimensions(int p_Dimensions[], int p_iIndex)
   {
      if(p_Dimensions.length!=dimensionCount)
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[14]));
      if(dimensionCount>1){
         secondDimension=p_Dimensions[1];
      }
      size=Math.max(0,p_Dimensions[p_iIndex]);
      dimensions=p_Dimensions;
      // level equals dimensionCount only on the deepest nodes, which hold elements; every other
      // node holds children.
      if(level!=dimensionCount){
         WDTableauSimple newTab[] = new WDTableauSimple[size];
         // Children up to the smaller of the old and new lengths are carried over, so shrinking
         // drops the trailing children.
         java.lang.System.arraycopy(subTables, 0, newTab, 0, Math.min(subTables.length, newTab.length));
         int numlevel = p_iIndex+1;
         if(newTab.length>subTables.length) {
            int i=subTables.length;
            do
            {
               if(i>=newTab.length) {
                  break;
               }
               // Each new child is built for the dimensionCount-numlevel remaining dimensions,
               // starting at the next index.
               newTab[i] = new WDTableauSimple(dimensionCount-numlevel, p_Dimensions, numlevel, elementType,allocator);
               i++;
            } while(true);
         }
         for(int j=0; j<newTab.length; j++)
         {
            // Every child, old or new, is then resized, so kept children pick up any change in
            // deeper dimensions.
            newTab[j].setDimensions(p_Dimensions, numlevel);
         }
         subTables = newTab;
      } else {
         // At a leaf, fresh elements are appended, or elements are removed from the end, until the
         // list length equals size. For example, 5 elements resized to 3 removes indices 4 and
         // then 3.
         int nbreElement=size;
         if(nbreElement>elements.size()){
            // ensureCapacity allocates once before padding instead of growing the list step by
            // step.
            elements.ensureCapacity(nbreElement);
            for(int i = elements.size(); i<nbreElement; i++){
               elements.add(ElementFactory.createElement(elementType,allocator));
            }
         }else if(nbreElement<elements.size()){
            for(int i = elements.size(); i>nbreElement; i--){
               elements.remove(i-1);
            }
         }
      }
   }
   
   /**
    * Any WDTableauSimple, including a subclass, counts as the same kind.
    */
   @Override
   protected boolean isSameKind(TableauRow _tDest)
   {
      if((_tDest instanceof WDTableauSimple)){
         return true;
      }
      return false;
   }

   /**
    * Rebuilds this array in place with no allocator.
    */
   @Override
   public void allouerTableau(int dimension, int[] dimensions, int index, int type) {
       initialize(dimension, dimensions, index, type,null);
   }
   
   @Override
   public void allouerTableau(int dimension, int[] dimensions, int index, IWDAllocateur allocateur) {
       initialize(dimension, dimensions, index, allocateur.getTypeWL(),allocateur);
   }

   /**
    * Resets every field and then rebuilds the tree the same way the private constructor does. A
    * reused instance therefore keeps none of its former shape, elements or current search
    * position.
    */
   protected void initialize(int dimension, int[] dimensions, int index, int type, IWDAllocateur allocateur) {
      try {
         elements = null;
         subTables = null;
         level = 0;
         size = 0;
         dimensionCount = 0;
         elementType = 0;
         secondDimension = 0;
         this.dimensions = null;
         currentIndex = 0;
         elementType=type;
         allocator=allocateur;
         dimensionCount=dimensions.length;
         level=index+1;
         this.dimensions=dimensions;
         if (dimensionCount>1) {
            secondDimension=dimensions[1];
         }
      }
      catch(OutOfMemoryError memoryerror)
      {
         throw memoryerror;
      }
      // The dimension at index must not be negative, because the list and array allocations below
      // reject negative sizes.
      size=dimensions[index];
      try {
         if (dimension<=1) {
            subTables=null;
            int count=dimensions[index];
            elements=new ArrayList<WDObjet>(count);
            int i;
            for(i=0;i<count;i++){
               try {
                  elements.add(ElementFactory.createElement(type,allocateur));
               }
               catch(OutOfMemoryError memoryerror)
               {
                  throw memoryerror;
               }
            }
         } else {
            subTables = new WDTableauSimple[dimensions[index]];
            int subDimension=dimension-1;
            int subIndex=index+1;
            int i;
            try
            {
               for(i=0; i < subTables.length; i++) {                  
                  subTables[i] = new WDTableauSimple(subDimension, dimensions, subIndex, type,allocateur);                  
               }
            }
            catch(OutOfMemoryError memoryerror)
            {
               throw memoryerror;
            }
            elements = null;
         }
      }
      catch(OutOfMemoryError memoryerror1) {
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[0]));
      }
      initialized = true;
   }
   
   /**
    * Appends to a one-dimensional array and returns the new 1-based size, which is also the
    * position of the last added element. A non-associative array argument is spread into one new
    * element per source element. Any other value becomes a single element, and null adds one
    * default element. For example, adding a three-element array to a two-element one gives size 5
    * and returns 5.
    */
   @Override
   public synchronized int addElement(WDObjet p_Element) {
      int p_iIndice;
      if(dimensionCount==1){
         boolean bIsCollection =p_Element!=null && p_Element.isTableau() && !p_Element.isTableauAssociatif();
         int nbreElement = 1;
         if(bIsCollection){
            nbreElement=(int)((TableauRow)p_Element).getElementCount();
         }
         size+=nbreElement;
         // The first dimension is kept equal to size, so readers of the dimensions see the new
         // length.
         dimensions[0]=size;
         elements.ensureCapacity(size);
         
         WDObjet element;
         if(bIsCollection){
            int i;
            for (i=0;i<nbreElement;i++) {
               element=ElementFactory.createElement(elementType,allocator);
               // Source elements are read by 1-based index, and a null result leaves the new
               // element at its default value.
               WDObjet elementCollection = ((TableauRow)p_Element).getElement((long)(i+1));
               if(elementCollection!=null){
                  element.setValeur(elementCollection);
               }
               elements.add(element);
            }
         }else{
            element=ElementFactory.createElement(elementType,allocator);
            if(p_Element!=null){
               element.setValeur(p_Element);
            }
            elements.add(element);
         }
         p_iIndice=size; 
      }else{
         // Adding is allowed only in one dimension; -1 is returned after the error.
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[17]));
         p_iIndice=-1;
      }
      return p_iIndice;
   }

   /**
    * Inserts at 1-based position p_iIndice in a one-dimensional array and returns that position. A
    * position of 0 appends, and so does size+1. An array argument is inserted as consecutive
    * elements in source order, so inserting {x,y} at 2 into {a,b,c} gives {a,x,y,b,c} with size 5.
    */
   @Override
   public synchronized int insertAt(WDObjet p_Tableau, int p_iIndice) {
      if(dimensionCount==1){
         // Only positions from 0 to size+1 are accepted; any other position raises a range error
         // that reports the current size.
         if(p_iIndice<0 || p_iIndice>size+1){
            WDErreurManager.raiseError(ResourceMessages.formatRangeMessage(messageKeys[20],"",size+"",p_iIndice+""));
         }
         if(p_iIndice == 0){
            p_iIndice = size + 1;
         }
         boolean bIsCollection =p_Tableau!=null && p_Tableau.isTableau() && !p_Tableau.isTableauAssociatif();
         int nbreElement = 1;
         if(bIsCollection){
            nbreElement=(int)((TableauRow)p_Tableau).getElementCount();
         }
         size+=nbreElement;
         dimensions[0]=size;
         elements.ensureCapacity(size);
         WDObjet element;
         // Converts the 1-based position into the list index used by elements.add; the collection
         // loop below offsets from it by i.
         int position = DateTimeUtils.toIndexBase0(p_iIndice);
         if(bIsCollection){
            int i;
            for (i=0;i<nbreElement;i++) {
               element=ElementFactory.createElement(elementType,allocator);
               WDObjet elementCollection = ((TableauRow)p_Tableau).getElement((long)(i+1));
               if(elementCollection!=null){
                  element.setValeur(elementCollection);
               }
               elements.add(position+i,element);
            }
         }else{
            element=ElementFactory.createElement(elementType,allocator);
            if(p_Tableau!=null){
               element.setValeur(p_Tableau);
            }
            elements.add(position, element);
         }
      }else{
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[17]));
         p_iIndice=-1;
      }
      return p_iIndice; 

   }

   /**
    * Removes the element at 1-based p_iIndice, valid from 1 to size, and lowers size and the first
    * dimension by one so they stay in step with the list.
    */
   @Override
   public synchronized void removeAt(int p_iIndice) {
      if(dimensionCount==1){
         if(p_iIndice<1 || p_iIndice>size){
            WDErreurManager.raiseError(ResourceMessages.formatRangeMessage(messageKeys[20],"",size+"",p_iIndice+""));
         }
         elements.remove(DateTimeUtils.toIndexBase0(p_iIndice));
         size--;
         dimensions[0]--;
      }else{
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[17]));
      }
   }

   /**
    * Empties the array at every level. All dimensions become zero, child nodes are emptied
    * recursively, and currentIndex returns to 0. The dimensions array is zeroed in place, so every
    * node holding it sees the change.
    */
   @Override
   public synchronized void removeAll() {
      size=0;
      secondDimension=0;
      currentIndex=0;
      if(dimensions!=null){
         for(int i=0; i<dimensions.length; i++){
            dimensions[i]=0;
         }
      }
      if(elements!=null){
         elements.clear();
      }
      if(subTables!=null){
         for(int i=0; i<subTables.length; i++){
            subTables[i].removeAll();
         }
         // With no children left to reuse, a later setDimensions builds every child anew.
         subTables = new TableauRow[0];
      }
   }
   
   /**
    * Binary-searches p_Tableau, which must be sorted ascending, for p_Element, and returns the
    * 1-based position of a match or -1. p_iIDIndice selects a column within each row, and -1
    * compares the rows themselves. A null array returns -1 without searching.
    */
   @Override
   public synchronized int indexOf(WDObjet p_Tableau[], WDObjet p_Element, int p_iIDIndice) {
      
      int p_iIndex=-1;
      if(p_Tableau==null){
         return p_iIndex;
      }
      
      p_iIndex = binarySearch(p_Tableau, p_Element, 0, p_Tableau.length ,p_iIDIndice);
      if(p_iIndex!=-1){
       p_iIndex++;
      }else{
         p_iIndex=-1;
      }
      return p_iIndex;
   }
   
   /**
    * Recursive bisection over arr between a and b. The middle value at c is compared with key
    * through opInf and opSup, and the search moves right or left until neither holds, which means
    * c matches. For {1,3,5,7} and key 5, a=0 and b=4 give c=2 and a match, which indexOf returns
    * as position 3.
    */
   private int binarySearch(WDObjet arr[], WDObjet key,int a, int b, int p_iIDIndice)
   {
      int ret;
      if(a > b) {
         ret = -1;
      } else {
         
         int c = (a + b) / 2;
         // Keeps the midpoint inside the array; it can reach arr.length when a and b both equal
         // arr.length.
         if(c < 0 || c >= arr.length){
            ret = -1;
         }else{
            
            WDObjet startElem=null;
            WDObjet majElem=null;
            WDObjet endElem=null;
            // With a column index, each compared value is that column of the row.
            if(p_iIDIndice!=-1){
               startElem = arr[a].get(p_iIDIndice);
               majElem = arr[c].get(p_iIDIndice);
               if(b>a)
                  endElem = arr[b-1].get(p_iIDIndice);
            }else{
               startElem = arr[a];
               majElem = arr[c];
               if(b>a)
                  endElem = arr[b-1];
            }
            
            // In an ascending range the first value is never greater than the last; when it is, an
            // error is raised for the unsorted input.
            if(startElem!=null && endElem!=null && startElem.opSup(endElem)){
               WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[19]));
               ret = -1;
            }else{
               if(majElem.opInf(key)) {
                  ret = binarySearch(arr, key,c+1, b,p_iIDIndice);
               } else {
                  if(majElem.opSup(key)) {
                     ret = binarySearch(arr, key,a, c - 1,p_iIDIndice);
                  } else {
                     ret = c;
                  }
               }
            }
         }
      }
      return ret;
   }
   
   /**
    * Finds a row whose members named in p_tsNomInfo all equal the matching values in p_tsElement,
    * and returns its 1-based position or -1. The 0-based hit, or -1, is stored in currentIndex.
    * Only one-dimensional arrays are searched. Criteria 4 and 5 scan backwards and all others scan
    * forwards. A p_iPosition of -1 lets computeIndex choose the start.
    */
   @Override
   public synchronized int findByKeys(WDObjet[] p_tableauElement, String[] p_tsNomInfo, WDObjet[] p_tsElement, int p_iCritere, int p_iPosition) {
      final int CRIT_AVANT = 4;
      final int CRIT_DERNIER = 5;
      
      int returnedindice=-1;
      try{
         if(getDimensionCount()>1)
            WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[2]));
      }
      catch ( Exception exception ){
         throw exception;
      }
      if(p_tableauElement==null){
         try{
            currentIndex=-1;
            return returnedindice;
         }
         catch ( Exception exception1 ){
            throw exception1;
         }
      }
      
      // One accessor is built per member name before scanning, so an unknown name is reported once
      // and not once per row.
      PropertyAccessor accesseurs[] = new PropertyAccessor[p_tsNomInfo.length];
      int typeTab = allocator.getTypeWL();
      // For element type codes other than 111, each name is resolved as a field of the allocator's
      // class, trying the lookup keyed by messageKeys[5] and then the one keyed by
      // messageKeys[22]. For code 111 the name is resolved as an EWDPropriete.
      if(typeTab!=111)
      {
         Class _clWD = allocator.getClasseWD();
         
         for(int i=0; i<p_tsNomInfo.length; i++)
         {
            String p_Key = p_tsNomInfo[i];
            Field p_oField = ReflectionUtils.findField(_clWD, p_Key, messageKeys[5]);
            if(p_oField==null)
            {
               p_oField = ReflectionUtils.findField(_clWD, p_Key, messageKeys[22]);
            }
            if(p_oField==null)
            {
               try{
               WDErreurManager.raiseError(ResourceMessages.formatMessage(messageKeys[6], p_Key, ReflectionUtils.getClassName(_clWD)));
               }
               catch ( Exception exception1 ){
                  throw exception1;
               }
            }
            // The field may not be public, so access checks are turned off before the accessor
            // reads it.
            p_oField.setAccessible(true);
            accesseurs[i] = new FieldValueAccessor(this,p_oField);
         }
         
      } else
      {
         for(int i=0; i<p_tsNomInfo.length; i++)
         {
            String p_Key = p_tsNomInfo[i];
            EWDPropriete p_oProp = EWDPropriete.getPropByName(p_Key);
            if(p_oProp!=null)
            {
               try{
               accesseurs[i] = new PropertyValueExtractor(this, p_oProp);
               }
               catch ( Exception exception2 ){
                  throw exception2;
               }
            } else
            {
               WDErreurManager.raiseError(ResourceMessages.formatMessage(messageKeys[6], p_Key, NumberUtils.getTypeName(allocator.getTypeWL())));
            }
         }
       }
      
      // Criteria 4 and 5 search towards the start; every other criterion searches towards the end.
      boolean findFromStart = (p_iCritere!=CRIT_DERNIER && p_iCritere!=CRIT_AVANT);
      
      // An explicit start position is used as given. With -1, computeIndex returns a negative
      // index for an unknown criterion or when stepping back before the first row, and the search
      // then ends with -1.
      if(p_iPosition==-1){
         p_iPosition=computeIndex(p_iCritere, p_tableauElement.length); 
         if(p_iPosition<0){
            try{
               currentIndex=-1;
               return -1;
            }catch ( Exception exception3 ){
               throw exception3;
            }
         }
      }
      
     boolean isInclude = false;
   
      if(findFromStart){
         int p_iTailleMax = p_tableauElement.length;
         for(int i=p_iPosition;i<p_iTailleMax; i++)
         {
            isInclude = false;
            int p_iIndiceMax = accesseurs.length;
            // The inner loop stops at the first member that differs, so isInclude stays true only
            // when every member matched.
            for(int j=0; j<p_iIndiceMax; j++)
            {
               isInclude = false;
               try{
                  // checkType casts the row to WDInstance before the accessor extracts the member
                  // value.
                  WDObjet obj = accesseurs[j].extract(p_tableauElement[i].checkType(WDInstance.class));
                  isInclude = obj.opEgal(p_tsElement[j]);
                     
               }
               catch ( Exception exception ){
                   throw exception;
               }
               if(isInclude==false){
                  break;
               }
            }
            if(isInclude){
               try{
                  // The 0-based hit is remembered, so a following search with criterion 3 or 4
                  // continues from the next or previous row.
                  currentIndex=i;
                  return i+1;
               }
               catch ( Exception exception1 ){
                  throw exception1;
               }
            }
         }
      }else{
   
         // Scans backwards from p_iPosition down to the first row, using the same all-members
         // test.
         for(int i=p_iPosition; i>=0; i--)
         {
            isInclude = false;
            int p_iIndiceMax = accesseurs.length;
            for(int j=0; j<p_iIndiceMax; j++)
            {
               isInclude = false;
               try{
                  WDObjet obj = accesseurs[j].extract(p_tableauElement[i].checkType(WDInstance.class));
                  isInclude = obj.opEgal(p_tsElement[j]);
               }
               catch ( Exception exception2 ){
                  throw exception2;
               }
               if(isInclude==false){
                  break;
               }
            }
            if(isInclude){
               try{
                  currentIndex=i;
                  return i+1;
               }
               catch ( Exception exception3 ){
                  throw exception3;
               }
            }
         }
      }
      
      try{
         // When nothing matches, the current position is cleared.
         currentIndex=-1;
         returnedindice=-1;
      }
      catch ( Exception exception4 ){
         throw exception4;
      }
      return returnedindice;
   }

   /**
    * Finds a row whose columns listed in p_tiIndiceTri equal the given values, where column
    * p_tiIndiceTri[k] is compared with p_tsElement[k+1]. Direction, start position and
    * currentIndex follow the same rules as findByKeys. The result is the 1-based row position or
    * -1.
    */
   @Override
   public synchronized int findMultiKey(WDObjet[] p_tableauElement, WDObjet[] p_tsElement, int p_iCritere, int p_iPosition, int[] p_tiIndiceTri) {
      final int CRIT_AVANT = 4;
      final int CRIT_DERNIER = 5;

      if(p_tableauElement==null){
         currentIndex=-1;
         return -1;
      }

      boolean findFromStart = (p_iCritere!=CRIT_DERNIER && p_iCritere!=CRIT_AVANT);

      if(p_iPosition==-1){
         p_iPosition=computeIndex(p_iCritere, p_tableauElement.length); 
         if(p_iPosition<0){
            currentIndex=-1;
            return -1;
         }
      }

      boolean retour = false;
      if(findFromStart){
         int p_iTailleMax = p_tableauElement.length;
         for(int i=p_iPosition;i<p_iTailleMax; i++)
         {
            // The first key column is tested alone. Only rows that pass it check the remaining
            // keys, and that check stops at the first key that differs.
            if(p_tableauElement[i].get(p_tiIndiceTri[0]).opEgal(p_tsElement[1])){
               retour=true;
               for (int indiceCle = 1; retour && indiceCle < p_tiIndiceTri.length; indiceCle++) {
                  retour=get(i+1).get(p_tiIndiceTri[indiceCle]).opEgal(p_tsElement[indiceCle+1]);
               }
               if(retour){
                  currentIndex=i;
                  return i+1;
               }
            }
         }
      }else{
         for(int i=p_iPosition; i>=0; i--)
         {
            if(p_tableauElement[i].get(p_tiIndiceTri[0]).opEgal(p_tsElement[1])){
               retour=true;
               for (int indiceCle = 1; retour && indiceCle < p_tiIndiceTri.length; indiceCle++) {
                  retour=get(i+1).get(p_tiIndiceTri[indiceCle]).opEgal(p_tsElement[indiceCle+1]);
               }
               if(retour){
                  currentIndex=i;
                  return i+1;
               }
            }
         }
      }

      currentIndex=-1;
      return -1;
   }

   /**
    * Linear search for p_Element in p_tableauElement with opEgal, comparing whole rows, or one
    * column of each row when p_iIDIndice is not -1. Direction, start and currentIndex follow
    * findByKeys. For example, after a hit at 0-based 2, criterion 3 starts at 3.
    */
   @Override
   public synchronized int findFrom(WDObjet[] p_tableauElement, WDObjet p_Element, int p_iCritere, int p_iPosition, int p_iIDIndice) {
      final int CRIT_AVANT = 4;
      final int CRIT_DERNIER = 5;
      
      if(p_tableauElement==null){
         currentIndex=-1;
         return -1;
      }
      boolean findFromStart = (p_iCritere!=CRIT_DERNIER && p_iCritere!=CRIT_AVANT);
      
      if(p_iPosition==-1){
         p_iPosition=computeIndex(p_iCritere, p_tableauElement.length); 
         if(p_iPosition<0){
            currentIndex=-1;
            return -1;
         }
      }
      
      WDObjet objet=null;
      if(findFromStart){
            if(p_iIDIndice!=-1){
               int p_iTailleMax = p_tableauElement.length;
               for(int i=p_iPosition;i<p_iTailleMax; i++)
               {
                  objet=p_tableauElement[i].get(p_iIDIndice);
                  if(objet.opEgal(p_Element)){
                     currentIndex=i;
                     return i+1;
                  }
              }
               
            }else{
               int p_iTailleMax = p_tableauElement.length;
               for(int i=p_iPosition;i<p_iTailleMax; i++)
               {
                  objet=p_tableauElement[i];
                  if(objet.opEgal(p_Element)){
                     currentIndex=i;
                     return i+1;
                  }
              }
           }
      }else{
            if(p_iIDIndice!=-1){
               for(int i=p_iPosition;i>=0; i--)
               {
                  objet=p_tableauElement[i].get(p_iIDIndice);
                  if(objet.opEgal(p_Element)){
                     currentIndex=i;
                     return i+1;
                  }
              }
               
            }else{

               for(int i=p_iPosition;i>=0; i--)
               {
                  objet=p_tableauElement[i];
                  if(objet.opEgal(p_Element)){
                     currentIndex=i;
                     return i+1;
                  }
              }
            }
      }
      
      currentIndex=-1;
      return -1;
   }

   /**
    * Binary-searches rows sorted by one member. Only the first name in p_tabField and the first
    * value in p_tabElement are used, resolved as in findByKeys. The result is the 1-based position
    * or -1, and unlike the linear searches, currentIndex is not updated.
    */
   @Override
   public synchronized int findByFieldNames(WDObjet p_tableauElement[], WDObjet p_tabElement[], String p_tabField[])
   {
      // A null row array returns -1 before the dimension check runs.
      if(p_tableauElement==null){
         return -1;
      }
      if(getDimensionCount()>1)
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[2]));
      String p_Key = p_tabField[0];
      WDObjet p_Value = p_tabElement[0];
      PropertyAccessor p_oAccessor = null;
      int typeTab = allocator.getTypeWL();
      if(typeTab!= 111)
      {
         Class classeElement = allocator.getClasseWD();
         Field p_oField = ReflectionUtils.findField(classeElement, p_Key, messageKeys[5]);
         if(p_oField==null)
         {
            p_oField = ReflectionUtils.findField(classeElement, p_Key, messageKeys[22]);
         }
         if(p_oField==null)
            WDErreurManager.raiseError(ResourceMessages.formatMessage(messageKeys[6], p_Key, ReflectionUtils.getClassName(classeElement)));
         p_oField.setAccessible(true);
         p_oAccessor = new FieldValueAccessor(this,p_oField);
      } else
      {
         EWDPropriete p_oProp = EWDPropriete.getPropByName(p_Key);
         if(p_oProp!=null)
         {
            p_oAccessor = new PropertyValueExtractor(this, p_oProp);
         } else
         {
            WDErreurManager.raiseError(ResourceMessages.formatMessage(messageKeys[6], p_Key, NumberUtils.getTypeName(allocator.getTypeWL())));          
         }
      }
      int p_iIDIndice = binarySearchByAccessor(p_tableauElement, p_Value, 0, p_tableauElement.length, p_oAccessor);
      if(p_iIDIndice!=-1){
         p_iIDIndice++;
      }else{
         p_iIDIndice=-1;
      }
      return p_iIDIndice;
   }
   
   /**
    * Uses the same bisection as binarySearch, except that each value is the member the accessor
    * extracts from a row cast to WDInstance. An unsorted range, found by comparing the values at a
    * and b-1, raises an error and returns -1 at once.
    */
   public int binarySearchByAccessor(WDObjet arr[], WDObjet key,int a, int b, PropertyAccessor accessor)
   {
      int ret;
      if(a > b) {
         ret = -1;
      } else {
         
         int c = (a + b) / 2;
         if(c < 0 || c >= arr.length){
            ret = -1;
         }else{
            WDObjet startElem = accessor.extract(arr[a].checkType(WDInstance.class));
            WDObjet majElem = accessor.extract(arr[c].checkType(WDInstance.class));
            WDObjet endElem =null;
            if(b>a)
               endElem = accessor.extract(arr[b-1].checkType(WDInstance.class));
            
            if(startElem!=null && endElem!=null && startElem.opSup(endElem)){
                  WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[19]));
                  return -1;
            }
            if(majElem.opInf(key)) {
                ret = binarySearchByAccessor(arr, key,c+1, b,accessor);
            } else {
                    if(majElem.opSup(key)) {
                        ret = binarySearchByAccessor(arr, key,a, c - 1,accessor);
                    } else {
                                ret = c;
                    }
            }
         }
      }
      return ret;

   }
   
   /**
    * Fills the array from text: rows are split on _sRow and each row's columns on _sCol, with the
    * column count taken from the first row. Arrays of up to two dimensions are accepted. A
    * structure element type fills a one-dimensional array through WDVecteurDLL.chaineVersMembre,
    * while an allocator with any other type raises an error. With row '|' and column ';', the text
    * "a;b|c;d" gives a 2x2 array.
    */
   @Override
   public void setFromString(String _sChaine, String _sRow, String _sCol){
      final int MAX_DIM=2;
      if(dimensionCount>MAX_DIM)
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[4]));
      boolean bIsVecteurDLL=elementType==WDConstantes.TYPE_STRUCTURE;
      if(bIsVecteurDLL){
         if(dimensionCount>1)
            WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[2]));
      }
      if(allocator!=null){
         if(!bIsVecteurDLL){
            String sClasse=ReflectionUtils.getClassName(allocator.getClasseWD());
            // When the class name starts with the prefix held in messageKeys[3], the name is shown
            // without that prefix.
            if(sClasse.startsWith(messageKeys[3])){
               sClasse=sClasse.substring(messageKeys[3].length(),sClasse.length());
            }
            WDErreurManager.raiseError(ResourceMessages.formatMessage(messageKeys[1],sClasse));
         }
      }
      // The first row's split is reused for row 1, and later rows are split inside the loop.
      String[] chaineAvecRow=StringHelper.split(_sChaine,_sRow);
      int nombreRow=chaineAvecRow.length;
      String[] chaineAvecElement=StringHelper.split(chaineAvecRow[0],_sCol);
      int nombreElement=chaineAvecElement.length;
      // Structure arrays are always treated as one-dimensional; other arrays keep their dimension
      // count.
      int nouvelleDimension=bIsVecteurDLL?1:dimensionCount;
      // The array is resized only when the text's shape differs: the length for one dimension, or
      // both dimensions for two.
      if((nouvelleDimension!=dimensionCount) ||
         ((nouvelleDimension==1 && this.size!=nombreRow)) ||
         ((nouvelleDimension==MAX_DIM) && 
               ((dimensions[0]!=nombreRow) || (dimensions[1]!=nombreElement))) ){
         int tTaille[];
         if(nouvelleDimension==1){
            tTaille= new int[]{nombreRow};
         }else{
            tTaille= new int[]{nombreRow,nombreElement};
         }
         setDimensions(tTaille, 0);
      }
      for(int i=1; i<=nombreRow;i++){
         if(i>1){
            chaineAvecElement=StringHelper.split(chaineAvecRow[i-1],_sCol);
         }
         if(bIsVecteurDLL){
            if(dimensionCount==1){
               ((WDVecteurDLL)get(i)).chaineVersMembre(chaineAvecElement);   
            }
         }
         else{
            if(nouvelleDimension>1){
               // Cells are filled up to the first row's column count. A shorter row leaves its
               // remaining cells unchanged, and a longer row has its extras joined onto the last
               // cell with _sCol, so with two columns the row "x;y;z" gives the cells "x" and
               // "y;z".
               for (int j=1;j<=nombreElement && j<=chaineAvecElement.length;j++){
                  String sValeur=chaineAvecElement[j-1];
                  // the last column takes the rest of the row
                  if(j==nombreElement && chaineAvecElement.length>nombreElement){
                     StringBuffer chaine=new StringBuffer(sValeur);
                     int l=j+1;
                     while(l<=chaineAvecElement.length){
                        chaine.append(_sCol).append(chaineAvecElement[l-1]);
                        l++;
                     }
                     sValeur=chaine.toString();
                  }
                  get(i).get(j).setValeur(sValeur);
               }
            }else{
                get(i).setValeur(chaineAvecRow[i-1]);      
            }
         }
      }
   }
 
  /**
   * Writes the array as text into string, the reverse of setFromString. Rows are separated by row
   * and cells by col, while a one-dimensional array separates its elements by row. Child nodes are
   * written recursively with the separator chosen at this level.
   */
  @Override
  public synchronized void appendToBuffer(StringBuffer string, String row, String col){
     final int MAX_DIM=2;
     if(dimensionCount>MAX_DIM)
        WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[4]));
     String separator=col;
     // Children receive this separator as their col argument, and since they share dimensionCount
     // they pick it again, so each row's cells use col.
     if(getDimensionCount()==1){
        separator=row;
     }

     if(allocator!=null){
        if(elementType!=WDConstantes.TYPE_STRUCTURE){
           String sClasse=ReflectionUtils.getClassName(allocator.getClasseWD());
           if(sClasse.startsWith(messageKeys[3])){
              sClasse=sClasse.substring(messageKeys[3].length(),sClasse.length());
            }
           WDErreurManager.raiseError(ResourceMessages.formatMessage(messageKeys[1],sClasse));
        }
     }         
    // At an inner node each child becomes one row, with row written between children.
    if (subTables!=null) {
        int i=0;
        int j=subTables.length;
        do {
                if(i>=j)
                    break;
            if(i>0){
                string.append(row);
            }
            subTables[i].appendToBuffer(string,row,separator);
            i++;
        } while(true);
    } else {
       if(elements!=null){
          int j=elements.size();
          int i=0;
            do
            {
                if(i>=j)
                    break;
                if(i>0){
                    string.append(separator);
                }
             // For type codes 17 and 81 an empty value is written as a single NUL character.
             // Durations use their string form, structures write their members joined by col, and
             // every other type uses getString.
             switch(elementType) {
             
                case 17:
                case 81:
                   String sChaine  = elements.get(i).getString();
                   if(sChaine.equals("")){
                      sChaine = String.valueOf('\0');
                   }
                   string.append(sChaine); 
                    break;

                case WDConstantes.TYPE_DUREE:
                     string.append(((WDDuree)elements.get(i)).getValueAsString());
                    break;
                    
                case WDConstantes.TYPE_STRUCTURE:
                    string.append(((WDVecteurDLL)elements.get(i)).membresVersChaine(col));
                    break;

                default:
                    string.append(elements.get(i).getString());
                    break;
             }
               i++;
            } while(true);
        }
    }
}

 /**
  * Sorts the rows of a two-dimensional array by column p_iIndice, which is 1-based and at most
  * secondDimension, in ascending order when p_bCroissant is true. Rows move as whole child nodes,
  * so their cells stay together. A modified array, a one-dimensional array or one above two
  * dimensions raises an error.
  */
 @Override
   public synchronized void sortByIndex(int p_iIndice, boolean p_bCroissant)
   {
      if(isModified())
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[13]));
      if(getDimensionCount()==1)
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[15]));
      if(p_iIndice<1 || p_iIndice>secondDimension){
         WDErreurManager.raiseError(ResourceMessages.formatMessage(messageKeys[18],String.valueOf(p_iIndice),String.valueOf(secondDimension)));
      }
     if(dimensionCount<=2){
         if(subTables!=null){
            // Arrays.sort on objects is stable, so rows with equal keys keep their relative order.
            Arrays.sort(subTables, new SingleKeyComparator(p_iIndice, p_bCroissant));
         }
      }else{
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[12]));
      }    
   }
    
    /**
     * Sorts a one-dimensional array's elements with DescendingComparator, or a two-dimensional
     * array's rows by their first column, in the direction given by p_bSortAsc.
     */
    @Override
    public synchronized void sortByOrder(boolean p_bSortAsc)
    {
       if(isModified())
          WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[13]));
       if(dimensionCount<=2){
          if(dimensionCount==1){
             if(elements!=null){
                // Collections.sort is stable, so equal elements keep their order.
                Collections.sort(elements, new DescendingComparator(p_bSortAsc));
             }
          }else{
             if(subTables!=null){
                Arrays.sort(subTables, new SingleKeyComparator(1, p_bSortAsc));
             }
          }
       }else{
          WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[12]));
       }    
    }

   /**
    * Sorts the rows of a two-dimensional array by several columns through MultiKeyComparator, with
    * the same modification and dimension checks as sortByIndex.
    */
   @Override
   public synchronized void sortByIndices(int[] p_tiIndices)
   {
      if(isModified())
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[13]));
      if(getDimensionCount()==1)
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[15]));
      if(dimensionCount<=2){
         if(subTables!=null){
            Arrays.sort(subTables, new MultiKeyComparator(p_tiIndices));
         }
      }else{
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[12]));
      }
   }
    
  /**
   * Sorts a one-dimensional array of objects by member names taken from p_sCritere. A leading '+'
   * or no sign sorts a name ascending, and '-' sorts it descending. Each name gets an accessor,
   * through createAccessor for type codes other than 111 and through EWDPropriete otherwise, and
   * ExtractorComparator applies them in order.
   */
  @Override
  public synchronized void sortByFields(String p_sCritere)
{
     String p_tsNomInfo[] = p_sCritere.split("");
     PropertyAccessor accesseurs[] = new PropertyAccessor[p_tsNomInfo.length];
     boolean p_tbTAZ[] = new boolean[p_tsNomInfo.length];
    Class _clWD = allocator.getClasseWD();
     for(int i=0; i<p_tsNomInfo.length; i++)
     {
        String p_Key = p_tsNomInfo[i];
        if(p_Key.equals(""))
           continue;
        char c=p_Key.charAt(0);
        switch(c)
        {
        case '+':
           p_tbTAZ[i] = true;
           p_Key = p_Key.substring(1, p_Key.length());
        break;

        case '-':
           p_tbTAZ[i] = false;
           p_Key = p_Key.substring(1, p_Key.length());
        break;

        default:
           p_tbTAZ[i] = true;
        break;
        }
        if(allocator.getTypeWL()!=111)
        {
           accesseurs[i] = createAccessor(_clWD, p_Key);
        } else
        {
           EWDPropriete p_oProp = EWDPropriete.getPropByName(p_Key);
           if(p_oProp!=null)
           {
              accesseurs[i] = new PropertyValueExtractor(this, p_oProp);
           } else
           {
              WDErreurManager.raiseError(ResourceMessages.formatMessage(messageKeys[6], p_Key, ReflectionUtils.getClassName(_clWD)));
           }
         }
       }
        // All accessors are built before the dimension check, and only a one-dimensional array is
        // actually sorted.
        if(dimensionCount==1){
           if(elements!=null){
              Collections.sort(elements, new ExtractorComparator(accesseurs, p_tbTAZ));
           }
        }else{
            WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[2]));
    }    
}
    
/**
 * Resolves a member name against _clAccess. A name with a path becomes a FieldPathAccessor, and
 * lastIndexOf picks the last separator, so "a.b:c" gives the path "a.b" and the member "c". A
 * separator at the first or last character is not treated as a path, so ".b" is looked up as a
 * plain field with the messageKeys[5] lookup only.
 */
private final PropertyAccessor createAccessor(Class _clAccess, String p_sNomInfo)
{
      PropertyAccessor accesseur = null;
      // a '.' or ':' separates the member path from the final member name
      int ifin = Math.max(p_sNomInfo.lastIndexOf(46), p_sNomInfo.lastIndexOf(58));
      if(ifin>0 && ifin<p_sNomInfo.length()-1)
      {
         String sMembre = p_sNomInfo.substring(ifin + 1);
         String sChemin = p_sNomInfo.substring(0, ifin);
         accesseur = new FieldPathAccessor(this,_clAccess, sChemin, sMembre);
      } else
      {
         Field p_oField = ReflectionUtils.findField(_clAccess, p_sNomInfo, messageKeys[5]);
         if(p_oField==null)
         {
            WDErreurManager.raiseError(ResourceMessages.formatMessage(messageKeys[6], p_sNomInfo, ReflectionUtils.getClassName(_clAccess)));
         }
         p_oField.setAccessible(true);
         accesseur = new FieldValueAccessor(this,p_oField);
      }
      return accesseur;
}

   /**
    * Sorts a one-dimensional array's elements with the caller's ElementComparer, wrapped in
    * ObjectComparator; any other dimension count raises an error.
    */
   @Override
   public synchronized void sortByComparator(ElementComparer compare)
   {
      if(dimensionCount==1){
         if(elements!=null){
            Collections.sort(elements, new ObjectComparator(compare));
         }
      }else{
         WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[16]));
      }    
   }

   @Override
   public boolean isSimpleArray()
   {
      return true;
   }
   
   /**
    * Turns a search criterion into a 0-based start index. Criterion 2 starts at the first row, 3
    * at the row after currentIndex, 4 at the row before it, and 5 at the last row. Anything else
    * gives -1 after a debug log entry. With currentIndex 2, criterion 3 gives 3 and criterion 4
    * gives 1. After a failed search, currentIndex is -1, so criterion 4 gives -2, which callers
    * treat as not found.
    */
   private int computeIndex(int _iCriteria, int _iLength)
   {
      final int CRIT_FIRST = 2;
      final int CRIT_AFTER = 3;
      final int CRIT_BEFORE = 4;
      final int CRIT_LAST = 5;
      
   int _iIndex;
   switch(_iCriteria)
   {
   case CRIT_FIRST:
      _iIndex = 0;
      break;

   case CRIT_AFTER:
      _iIndex = currentIndex + 1;
   break;

   case CRIT_BEFORE:
      _iIndex = currentIndex - 1;
   break;

   case CRIT_LAST:
      _iIndex = _iLength - 1;
   break;
   default:
      _iIndex=-1;
      DebugLog.log(messageKeys[21] + _iCriteria);
      break;
   }
   return _iIndex;
   }
      
      /**
       * Rewrites chars in place, XORing each one with a key that cycles every five positions, and
       * returns the interned string, so equal entries share one String instance.
       */
      private static String decodeChars(char[] chars)
      {
         for(int i = 0, max = chars.length; max>i; ++i)
         {
            char c = chars[i];
            int key = 0;
            switch(i % 5)
            {
            case 0:
                key = 63;
                break;
            case 1:
                key = 65;
                break;
            case 2:
                key = 104;
                break;
            case 3:
                key = 64;               
                break;
            case 4:
            default:
                key=7;
                break;
            }
            chars[i]=(char)(key ^ c);
         }
         return new String(chars).intern();
      }
      
      /**
       * Copies the string's characters; a one-character string also has its character XORed with 7
       * before decodeChars applies its own XOR.
       */
      private static char[] toXorChars(String s)
      {
         char toXor[] = s.toCharArray();
         if(toXor.length==1){
            toXor[0]^=7;
         }
         return toXor;
      }  

}
