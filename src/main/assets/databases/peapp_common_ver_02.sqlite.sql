-- peapp_common_ver_02.sqlite: the home grid and drawer menus (piping_main_menu) and the
-- items listed under each menu (piping_contents). Built by DatabaseHandler on first open.

-- One row per home tile or drawer entry. title: a backslash-n pair breaks it on the grid and
-- is a space in the menu name. location: all, front, drawer, free, paid. type: 'type' or
-- 'subject' for a titles list filtered on that piping_contents column, 'fragment' for a screen
-- opened directly, 'dialog' for a dialog, 'separator' for a drawer heading.
-- javaclass: full class name of the screen.
CREATE TABLE piping_main_menu (
  _id INTEGER PRIMARY KEY,
  title TEXT NOT NULL DEFAULT '',
  front_icon TEXT NOT NULL DEFAULT '',
  drawer_icon TEXT NOT NULL DEFAULT '',
  type TEXT NOT NULL DEFAULT '',
  javaclass TEXT NOT NULL DEFAULT '',
  deep_link TEXT NOT NULL DEFAULT '',
  location TEXT NOT NULL DEFAULT 'all'
);

INSERT INTO piping_main_menu (_id, title, front_icon, drawer_icon, type, javaclass, deep_link, location) VALUES
(1, 'Piping\nCalculators', 'menu_front_calculators', 'menu_drawer_calculators', 'type', 'in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment', 'piping-calculators', 'all'),
(2, 'Piping\nDimensions', 'menu_front_dimensions', 'menu_drawer_dimensions', 'type', 'in.co.obtato.piping.dimensions.DimGridViewFragment', 'piping-dimensions', 'front'),
(3, 'Quick\nDimensions', 'menu_front_quick_dimensions', 'menu_drawer_quick_dimensions', 'fragment', 'in.co.obtato.piping.dimensions.quick.QuickDimensionsFragment', 'quick-dimensions', 'all'),
(4, 'Piping\nTables', 'menu_front_tables', 'menu_drawer_tables', 'type', 'in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment', 'piping-tables', 'all'),
(5, 'Standards\nLists', 'menu_front_standards', 'menu_drawer_standards', 'type', 'in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment', 'standards-lists', 'all'),
(6, 'Piping\nSymbols', 'menu_front_symbols', 'menu_drawer_symbols', 'type', 'in.co.obtato.feelcom.mainframe.simpletitleslist.FCSimpleTitlesFragment', 'piping-symbols', 'all'),
(7, 'Fitters\nCalculator', 'menu_front_fitters_calculator', 'menu_drawer_fitters_calculator', 'fragment', 'in.co.obtato.piping.calculators.PipeFittersCalculator', 'fitters-calculator', 'all'),
(8, 'Units\nConverter', 'menu_front_units_converter', 'menu_drawer_units_converter', 'fragment', 'in.co.obtato.feelcom.tools.unitsconverter.FCUnitsConverter', 'units-converter', 'all'),
(9, 'Piping\nMCQs', 'menu_front_mcqs', 'menu_drawer_mcqs', 'fragment', 'in.co.obtato.feelcom.content.mcq.FCMCQCategoryFragment', 'piping-mcqs', 'all'),
(10, 'Piping\nQA', 'menu_front_qa', 'menu_drawer_qa', 'fragment', 'in.co.obtato.feelcom.content.qa.FCQACategoryFragment', 'piping-qa', 'all'),
(11, 'Piping\nDictionary', 'menu_front_dictionary', 'menu_drawer_dictionary', 'fragment', 'in.co.obtato.feelcom.content.dictionary.DictionaryAlphabetGrid', 'piping-dictionary', 'all'),
(12, 'Online\nArticles', 'menu_front_articles', 'menu_drawer_articles', 'fragment', 'in.co.obtato.feelcom.content.articles.FCArticlesCategoryFragment', 'online-articles', 'all'),
(13, 'Piping Dimensions', 'menu_drawer_dimensions_list', 'menu_drawer_dimensions_list', 'type', 'in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment', 'piping-dimensions-list', 'drawer'),
(14, 'Pipe Thickness', 'menu_drawer_pipe_thickness', 'menu_drawer_pipe_thickness', 'fragment', 'in.co.obtato.piping.calculators.PipeThicknessCalculator', 'pipe-thickness', 'drawer'),
(15, 'Piping Videos', 'menu_drawer_videos', 'menu_drawer_videos', 'type', 'in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment', 'piping-videos', 'drawer'),
(16, 'Photo Gallery', 'menu_drawer_photos', 'menu_drawer_photos', 'type', 'in.co.obtato.feelcom.mainframe.simpletitleslist.FCSimpleTitlesFragment', 'photo-gallery', 'drawer'),
(17, 'Piping Checklists', 'menu_drawer_checklists', 'menu_drawer_checklists', 'type', 'in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment', 'piping-checklists', 'drawer'),
(18, 'Software Shortcuts', 'menu_drawer_shortcuts', 'menu_drawer_shortcuts', 'type', 'in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment', 'software-shortcuts', 'drawer'),
(19, 'Piping Abbreviations', 'menu_drawer_abbreviations', 'menu_drawer_abbreviations', 'fragment', 'in.co.obtato.feelcom.content.abbreviations.FCAbbreviationsFragment', 'piping-abbreviations', 'drawer'),
(20, 'Electrode Selection', 'menu_drawer_electrodes', 'menu_drawer_electrodes', 'fragment', 'in.co.obtato.piping.tables.ElectrodeSelectionTable', 'electrode-selection', 'drawer'),
(21, 'Preheat Temperature', 'menu_drawer_preheat', 'menu_drawer_preheat', 'fragment', 'in.co.obtato.piping.tables.WeldingPreheatTemperatures', 'preheat-temperature', 'drawer'),
(22, 'Piping TODO', 'menu_drawer_todo', 'menu_drawer_todo', 'fragment', 'in.co.obtato.feelcom.tools.tasks.FCPendingTasksFragment', 'piping-todo', 'drawer'),
(23, 'Site Search', 'menu_drawer_site_search', 'menu_drawer_site_search', 'dialog', 'in.co.obtato.feelcom.tools.search.FCSiteSearchBox', 'site-search', 'drawer'),
(24, 'Few More Things', 'menu_drawer_separator', 'menu_drawer_separator', 'separator', 'in.co.obtato.feelcom.mainframe.icici.FCICICIFragment', 'few-more-things', 'drawer'),
(25, 'Feedback', 'menu_drawer_feedback', 'menu_drawer_feedback', 'fragment', 'in.co.obtato.feelcom.tools.feedback.FCFeedBackFragment', 'feedback', 'drawer'),
(26, 'App Settings', 'menu_drawer_settings', 'menu_drawer_settings', 'fragment', 'in.co.obtato.feelcom.tools.settings.FCAppSettings', 'app-settings', 'drawer'),
(27, 'Social Media', 'menu_drawer_separator', 'menu_drawer_separator', 'separator', 'in.co.obtato.feelcom.mainframe.icici.FCICICIFragment', 'social-media', 'drawer'),
(28, 'Piping Chat', 'menu_drawer_chat', 'menu_drawer_chat', 'fragment', 'in.co.obtato.feelcom.tools.chat.FCQuickChatFragment', 'piping-chat', 'drawer');

-- One row per item of a list menu. type: the menu (FCMainData.currentMenu) the item is listed
-- under, subject: the same name, so a list filtered by either column finds it. javaclass:
-- screen class relative to in.co.obtato. filter: what that screen reads from
-- FCMainData.currentFilter. Thumbnail: images/<icon_folder>/<deep_link>-thumb.<ext>. small_icon:
-- images/whiteicons/<small_icon>.png and the drawable of that name. pro 'yes': pro build only.
CREATE TABLE piping_contents (
  _id INTEGER PRIMARY KEY,
  type TEXT NOT NULL DEFAULT '',
  subject TEXT NOT NULL DEFAULT '',
  title TEXT NOT NULL DEFAULT '',
  small_icon TEXT NOT NULL DEFAULT '',
  icon_folder TEXT NOT NULL DEFAULT '',
  javaclass TEXT NOT NULL DEFAULT '',
  filter TEXT NOT NULL DEFAULT '',
  detail TEXT NOT NULL DEFAULT '',
  deep_link TEXT NOT NULL DEFAULT '',
  ext TEXT NOT NULL DEFAULT 'png',
  pro TEXT NOT NULL DEFAULT 'no'
);

-- Piping Calculators
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(1, 'Piping Calculators', 'Piping Calculators', 'Process Pipe Thickness', 'wi_calculators', 'calculators', 'piping.calculators.PipeThicknessCalculator', '', 'Pressure design wall thickness and schedule of straight pipe under internal pressure, ASME B31.3 para 304.1.2.', 'pipe-thickness-calculator', 'png', 'no'),
(2, 'Piping Calculators', 'Piping Calculators', 'Allowable Pressure', 'wi_calculators', 'calculators', 'piping.calculators.AllowablePressureCalculator', '', 'Maximum internal design pressure of a straight pipe of given wall thickness, ASME B31.3 para 304.1.2.', 'allowable-pressure-calculator', 'png', 'no'),
(3, 'Piping Calculators', 'Piping Calculators', 'Bend Wall Thickness', 'wi_calculators', 'calculators', 'piping.calculators.BendWallThicknessCalculator', '', 'Minimum wall thickness at the intrados and extrados of a pipe bend, ASME B31.3 para 304.2.1.', 'bend-wall-thickness-calculator', 'png', 'no'),
(4, 'Piping Calculators', 'Piping Calculators', 'Branch Reinforcement', 'wi_calculators', 'calculators', 'piping.calculators.BranchReinforcementCalculator', '', 'Area replacement check of a welded branch connection and its reinforcing pad, ASME B31.3 para 304.3.3.', 'branch-reinforcement-calculator', 'png', 'no'),
(5, 'Piping Calculators', 'Piping Calculators', 'BW Cap Weight', 'wi_calculators', 'calculators', 'piping.calculators.BWCapWeightCalculator', '', 'Weight of ASME B16.9 butt weld caps from size, material and wall thickness.', 'bw-cap-weight-calculator', 'png', 'no'),
(6, 'Piping Calculators', 'Piping Calculators', 'BW Elbow Weight', 'wi_calculators', 'calculators', 'piping.calculators.BWElbowWeightCalculator', '', 'Weight of ASME B16.9 long radius and 3D butt weld elbows, also when cut to an angle.', 'bw-elbow-weight-calculator', 'png', 'no'),
(7, 'Piping Calculators', 'Piping Calculators', 'BW Reducer Weight', 'wi_calculators', 'calculators', 'piping.calculators.BWReducerWeightCalculator', '', 'Weight of ASME B16.9 concentric butt weld reducers from both end sizes and wall thickness.', 'bw-reducer-weight-calculator', 'png', 'no'),
(8, 'Piping Calculators', 'Piping Calculators', 'BW Tee Weight', 'wi_calculators', 'calculators', 'piping.calculators.BWTeeWeightCalculator', '', 'Weight of ASME B16.9 equal and reducing butt weld tees.', 'bw-tee-weight-calculator', 'png', 'no'),
(9, 'Piping Calculators', 'Piping Calculators', 'Stub End Weight', 'wi_calculators', 'calculators', 'piping.calculators.LJSEWeightCalculator', '', 'Weight of lap joint stub ends, short pattern (MSS SP-43) and long pattern (ASME B16.9).', 'stub-end-weight-calculator', 'png', 'no'),
(10, 'Piping Calculators', 'Piping Calculators', 'Bolt Length', 'wi_calculators', 'calculators', 'piping.calculators.BoltLengthCalculator', '', 'Stud bolt length for ASME B16.5 flanged joints with raised face or ring type joint facing.', 'bolt-length-calculator', 'png', 'no'),
(11, 'Piping Calculators', 'Piping Calculators', 'Elbow Center', 'wi_calculators', 'calculators', 'piping.calculators.ElbowCenterCalculator', '', 'Centre-to-end distance of a long radius or 3D elbow cut to any angle.', 'elbow-center-calculator', 'png', 'no'),
(12, 'Piping Calculators', 'Piping Calculators', 'Elbow Cutting', 'wi_calculators', 'calculators', 'piping.calculators.ElbowCuttingCalculator', '', 'Radii and arc lengths to mark for cutting a long radius or 3D elbow to a custom angle.', 'elbow-cutting-calculator', 'png', 'no'),
(13, 'Piping Calculators', 'Piping Calculators', 'Hydrotest Water Volume', 'wi_calculators', 'calculators', 'piping.calculators.HydrotestVolumeCalculator', '', 'Water needed to fill a pipeline for its hydrostatic test, in litres, US gallons and cubic metres.', 'hydrotest-volume-calculator', 'png', 'no'),
(14, 'Piping Calculators', 'Piping Calculators', 'Insulation Thickness', 'wi_calculators', 'calculators', 'piping.calculators.InsulationThicknessCalculator', '', 'Insulation thickness that keeps the heat loss per metre of pipe within an allowed value, by radial heat conduction.', 'insulation-thickness-calculator', 'png', 'no'),
(15, 'Piping Calculators', 'Piping Calculators', 'Paint Quantity', 'wi_calculators', 'calculators', 'piping.calculators.PaintQuantityCalculator', '', 'Paint needed for a length of pipe from dry film thickness, volume solids and application loss.', 'paint-quantity-calculator', 'png', 'no'),
(16, 'Piping Calculators', 'Piping Calculators', 'Pipe Spacing', 'wi_calculators', 'calculators', 'piping.calculators.PipeSpacingCalculator', '', 'Centre-to-centre distance of adjacent pipes allowing for flanges, insulation and a clear gap.', 'pipe-spacing-calculator', 'png', 'no'),
(17, 'Piping Calculators', 'Piping Calculators', 'Support Span Chart', 'wi_calculators', 'calculators', 'piping.calculators.PipeSupportSpanChart', '', 'Maximum support span and weight per length of a pipe by size, schedule, fluid, insulation and temperature.', 'support-span-chart', 'png', 'no'),
(18, 'Piping Calculators', 'Piping Calculators', 'Rolling Offset', 'wi_calculators', 'calculators', 'piping.calculators.RollingOffsetCalculator', '', 'Travel and run of a rolling offset from its vertical and horizontal offsets and the fitting angle.', 'rolling-offset-calculator', 'png', 'no');

-- Piping Dimensions
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(19, 'Piping Dimensions', 'Piping Dimensions', 'Pipe Dimensions', 'wi_dimensions', 'dimicons', 'piping.dimensions.pipes.PipeDimFragment', '', 'Outside diameter, wall thickness and weight per metre of carbon steel (ASME B36.10M) and stainless steel (ASME B36.19M) pipes.', 'pipe-dimensions', 'png', 'no'),
(20, 'Piping Dimensions', 'Piping Dimensions', 'BW Fittings Dimensions', 'wi_dimensions', 'dimicons', 'piping.dimensions.fittings.DimBWFragment', '', 'Dimensions of ASME B16.9 butt weld elbows, tees, reducers and caps.', 'bw-fittings-dimensions', 'png', 'no'),
(21, 'Piping Dimensions', 'Piping Dimensions', 'SW Fittings Dimensions', 'wi_dimensions', 'dimicons', 'piping.dimensions.fittings.DimSWFragment', '', 'Dimensions of ASME B16.11 socket weld elbows, tees, crosses and couplings, Class 3000, 6000 and 9000.', 'sw-fittings-dimensions', 'png', 'no'),
(22, 'Piping Dimensions', 'Piping Dimensions', 'TH Fittings Dimensions', 'wi_dimensions', 'dimicons', 'piping.dimensions.fittings.DimTHFragment', '', 'Dimensions of ASME B16.11 threaded elbows, tees, crosses and couplings, Class 2000, 3000 and 6000.', 'th-fittings-dimensions', 'png', 'no'),
(23, 'Piping Dimensions', 'Piping Dimensions', 'Flange Dimensions', 'wi_dimensions', 'dimicons', 'piping.dimensions.fittings.DimFlangesFragment', '', 'Dimensions of ASME B16.5 and B16.47 flanges by type, pressure class and size, with their bolting.', 'flange-dimensions', 'png', 'no'),
(24, 'Piping Dimensions', 'Piping Dimensions', 'Bolting Dimensions', 'wi_dimensions', 'dimicons', 'piping.dimensions.fittings.DimBoltingFragment', '', 'Number and diameter of bolts, bolt circle and stud bolt lengths for ASME B16.5 and B16.47 flanges.', 'bolting-dimensions', 'png', 'no'),
(25, 'Piping Dimensions', 'Piping Dimensions', 'MSS Fittings Dimensions', 'wi_dimensions', 'dimicons', 'piping.dimensions.fittings.DimMSSFragment', '', 'Dimensions of fittings made to MSS Standard Practices, such as MSS SP-95 swage nipples.', 'mss-fittings-dimensions', 'png', 'no'),
(26, 'Piping Dimensions', 'Piping Dimensions', 'Plugs and Bushings', 'wi_dimensions', 'dimicons', 'piping.dimensions.fittings.DimPABFragment', '', 'Dimensions of ASME B16.11 threaded plugs and hex head bushings.', 'plugs-and-bushings', 'png', 'no'),
(27, 'Piping Dimensions', 'Piping Dimensions', 'Line Blanks Dimensions', 'wi_dimensions', 'dimicons', 'piping.dimensions.fittings.DimSPBFragment', '', 'Dimensions of ASME B16.48 figure-8 blanks, paddle blanks and spacers.', 'line-blanks-dimensions', 'png', 'no'),
(28, 'Piping Dimensions', 'Piping Dimensions', 'Valve Dimensions', 'wi_dimensions', 'dimicons', 'piping.dimensions.fittings.DimValvesFragment', '', 'Face-to-face and end-to-end dimensions of gate, globe, check and ball valves to ASME B16.10.', 'valve-dimensions', 'png', 'no');

-- Piping Tables
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(29, 'Piping Tables', 'Piping Tables', 'OISD 118 Inter-distances', 'wi_tables', 'tables', 'piping.tables.OISD118Table1', '', 'Minimum distances between blocks and facilities of oil and gas installations, OISD-STD-118 Table 1.', 'oisd-118-table-1', 'png', 'no'),
(30, 'Piping Tables', 'Piping Tables', 'IS 2379 Pipe Color Codes', 'wi_tables', 'tables', 'piping.tables.PipePaintingTable', '', 'Ground colour and colour bands that identify the contents of a pipeline, IS 2379.', 'is-2379-pipe-color-codes', 'png', 'no'),
(31, 'Piping Tables', 'Piping Tables', 'Electrode Selection', 'wi_tables', 'tables', 'piping.tables.ElectrodeSelectionTable', '', 'AWS covered and bare electrodes for welding common ASTM pipe, fitting, forging, casting and plate grades.', 'electrode-selection-table', 'png', 'no'),
(32, 'Piping Tables', 'Piping Tables', 'Welding Preheat Temperature', 'wi_tables', 'tables', 'piping.tables.WeldingPreheatTemperatures', '', 'Minimum preheat temperature by base metal P-Number, ASME B31.3 Table 330.1.1.', 'welding-preheat-temperature', 'png', 'no');

-- Standards Lists
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(33, 'Standards Lists', 'Standards Lists', 'ASME Standards', 'wi_standards', 'standards', 'feelcom.content.standards.FCStandardsListFragment', 'ASME', 'ASME B31 pressure piping codes and B16 and B36 standards for pipes, flanges, fittings and valves.', 'asme-standards', 'png', 'no'),
(34, 'Standards Lists', 'Standards Lists', 'API Standards', 'wi_standards', 'standards', 'feelcom.content.standards.FCStandardsListFragment', 'API', 'API standards for valves, pressure relief devices and in-service inspection of piping.', 'api-standards', 'png', 'no'),
(35, 'Standards Lists', 'Standards Lists', 'ASTM Standards', 'wi_standards', 'standards', 'feelcom.content.standards.FCStandardsListFragment', 'ASTM', 'ASTM material specifications for pipes, fittings, forgings, castings and bolting.', 'astm-standards', 'png', 'no'),
(36, 'Standards Lists', 'Standards Lists', 'MSS Standard Practices', 'wi_standards', 'standards', 'feelcom.content.standards.FCStandardsListFragment', 'MSS', 'MSS SP standards for valves, fittings, flanges and pipe hangers and supports.', 'mss-standard-practices', 'png', 'yes');

-- Piping Symbols
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(37, 'Piping Symbols', 'Piping Symbols', 'Valve Symbols', 'wi_symbols_valves', 'symbols', 'feelcom.content.symbols.FCSymbolsListFragment', 'valves', 'P&ID and isometric symbols of gate, globe, check, ball, butterfly and plug valves.', 'valve-symbols', 'png', 'no'),
(38, 'Piping Symbols', 'Piping Symbols', 'Fitting Symbols', 'wi_symbols_fittings', 'symbols', 'feelcom.content.symbols.FCSymbolsListFragment', 'fittings', 'Isometric symbols of elbows, tees, reducers, flanges and caps.', 'fitting-symbols', 'png', 'no'),
(39, 'Piping Symbols', 'Piping Symbols', 'Instrument Symbols', 'wi_symbols_instruments', 'symbols', 'feelcom.content.symbols.FCSymbolsListFragment', 'instruments', 'ISA-5.1 instrument bubbles, signal lines and control valve symbols used on P&IDs.', 'instrument-symbols', 'png', 'yes');

-- Photo Gallery
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(40, 'Photo Gallery', 'Photo Gallery', 'Pipe Racks', 'wi_photos_piperacks', 'photos', 'feelcom.content.photos.FCPhotoGalleryGridFragment', 'piperacks', 'Photos of pipe racks, pipe routing and pipe supports in process plants.', 'pipe-rack-photos', 'png', 'no'),
(41, 'Photo Gallery', 'Photo Gallery', 'Valves and Fittings', 'wi_photos_valves', 'photos', 'feelcom.content.photos.FCPhotoGalleryGridFragment', 'valves', 'Photos of installed valves, flanges and fittings.', 'valve-photos', 'png', 'no'),
(42, 'Photo Gallery', 'Photo Gallery', 'Welding and Fabrication', 'wi_photos_welding', 'photos', 'feelcom.content.photos.FCPhotoGalleryGridFragment', 'welding', 'Photos of pipe spool fabrication and welding.', 'welding-photos', 'png', 'no');

-- Piping Videos
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(43, 'Piping Videos', 'Piping Videos', 'Piping Design Videos', 'wi_videos', 'videos', 'feelcom.content.youtube.FCYoutubeVideosListFragment', 'design', 'Videos on piping layout, plot plans and equipment piping.', 'piping-design-videos', 'png', 'no'),
(44, 'Piping Videos', 'Piping Videos', 'Valve Videos', 'wi_videos', 'videos', 'feelcom.content.youtube.FCYoutubeVideosListFragment', 'valves', 'Videos showing how gate, globe, ball and check valves work.', 'valve-videos', 'png', 'no');

-- Piping Checklists
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(45, 'Piping Checklists', 'Piping Checklists', 'Hydrotest Checklist', 'wi_checklists', 'checklists', 'feelcom.content.checklist.FCCheckListFragment', 'hydrotest', 'Checks before, during and after the hydrostatic test of a piping system.', 'hydrotest-checklist', 'png', 'no'),
(46, 'Piping Checklists', 'Piping Checklists', 'Isometric Checklist', 'wi_checklists', 'checklists', 'feelcom.content.checklist.FCCheckListFragment', 'isometric', 'Points to verify on a piping isometric before it is issued for construction.', 'isometric-checklist', 'png', 'no'),
(47, 'Piping Checklists', 'Piping Checklists', 'Pipe Support Checklist', 'wi_checklists', 'checklists', 'feelcom.content.checklist.FCCheckListFragment', 'supports', 'Checks on the locations, types and details of pipe supports in a piping layout.', 'pipe-support-checklist', 'png', 'no');

-- Software Shortcuts
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(48, 'Software Shortcuts', 'Software Shortcuts', 'AutoCAD', 'wi_shortcuts', 'shortcuts', 'feelcom.content.shortcuts.FCShortcutsCategoryFragment', 'AutoCAD', 'Command aliases and keyboard shortcuts of AutoCAD for piping drafting.', 'autocad-shortcuts', 'png', 'no'),
(49, 'Software Shortcuts', 'Software Shortcuts', 'Microsoft Excel', 'wi_shortcuts', 'shortcuts', 'feelcom.content.shortcuts.FCShortcutsCategoryFragment', 'Microsoft Excel', 'Keyboard shortcuts of Excel for line lists, MTOs and calculation sheets.', 'excel-shortcuts', 'png', 'no');

-- Piping MCQs
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(50, 'Piping MCQs', 'Piping MCQs', 'Piping Basics', 'wi_mcqs', 'mcqs', 'feelcom.content.mcq.FCMCQQuestionsFragment', 'Piping Basics', 'Multiple choice questions on pipe sizes, schedules, fittings and flanges.', 'piping-basics-quiz', 'png', 'no'),
(51, 'Piping MCQs', 'Piping MCQs', 'Piping Materials', 'wi_mcqs', 'mcqs', 'feelcom.content.mcq.FCMCQQuestionsFragment', 'Piping Materials', 'Multiple choice questions on ASTM pipe, fitting and flange materials.', 'piping-materials-quiz', 'png', 'no'),
(52, 'Piping MCQs', 'Piping MCQs', 'Valves', 'wi_mcqs', 'mcqs', 'feelcom.content.mcq.FCMCQQuestionsFragment', 'Valves', 'Multiple choice questions on valve types, parts and uses.', 'valves-quiz', 'png', 'no');

-- Piping QA
INSERT INTO piping_contents (_id, type, subject, title, small_icon, icon_folder, javaclass, filter, detail, deep_link, ext, pro) VALUES
(53, 'Piping QA', 'Piping QA', 'Piping Design', 'wi_qa', 'qa', 'feelcom.content.qa.FCQARecyclerViewFragment', 'Piping Design', 'Interview questions and answers on piping layout and design.', 'piping-design-qa', 'png', 'no'),
(54, 'Piping QA', 'Piping QA', 'Piping Stress', 'wi_qa', 'qa', 'feelcom.content.qa.FCQARecyclerViewFragment', 'Piping Stress', 'Questions and answers on flexibility, supports and stress analysis of piping.', 'piping-stress-qa', 'png', 'no');
